/*
 * Serializable state for one vehicle row. The SerialName values fix the encoded class and field
 * names, so renaming properties leaves the stored form unchanged, and the defaults fill in any
 * fields missing when decoding.
 */
package duration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.duration.model.VehicleItemState")
internal data class VehicleItemState(
    @SerialName("id") val id: Int = 0,
    @SerialName("title") val title: String = "",
    @SerialName("subtitle") val subtitle: String? = "",
    @SerialName("iconUrl") val iconUrl: String? = null,
    @SerialName("isSelected") val isSelected: Boolean = false,
)
