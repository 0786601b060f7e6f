/*
 * A serializable list entry that is either a vehicle or a payment method. The name and selection
 * flag use snake_case keys, and the selection flag defaults to false.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.VehicleAndPaymentItem")
data class VehicleAndPaymentItem(
    var id: Int,
    @SerialName("display_name")
    var displayName: String,
    @SerialName("is_selected")
    var isSelected: Boolean = false,
    val type: Type
) {
    @Serializable
    @SerialName("com.soldevex.feature.checkout.data.model.domain.VehicleAndPaymentItem.Type")
    enum class Type {
        VEHICLE,
        PAYMENT
    }
}
