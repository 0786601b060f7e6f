/*
 * Serializable vehicle validation record with snake_case names; its DateTime times need a
 * contextual serializer.
 */
package checkout.model2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.VehicleValidation")
data class VehicleValidation(
    val id: Int,
    val vrm: String?,
    @SerialName("offer_id")
    val offerId: String?,
    @SerialName("entry_time")
    @Contextual
    val entryTime: DateTime?,
    @SerialName("end_time")
    @Contextual
    val endTime: DateTime?
) {
    /**
     * Only vrm and entryTime are required, so offerId and endTime may be null on a valid record.
     */
    fun isValid(): Boolean {
        return vrm != null && entryTime != null
    }
}
