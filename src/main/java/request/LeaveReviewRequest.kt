/*
 * Review payload that kotlinx.serialization encodes under snake_case keys and that can also be
 * passed between Android components as a Parcelable.
 */
package request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so any answer can be left unset.
 */
@Parcelize
@Serializable
data class LeaveReviewRequest(
    @SerialName("rating") val rating: Float?,
    @SerialName("comment") val comment: String?,
    @SerialName("easy_to_find") val easyToFind: Boolean?,
    @SerialName("space_fits_vehicle") val spaceFitsVehicle: Boolean?,
    @SerialName("safe_leaving_vehicle") val safeLeavingVehicle: Boolean?
) : Parcelable
