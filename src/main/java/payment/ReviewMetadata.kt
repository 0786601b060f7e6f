/*
 * Holds review data decoded with kotlinx.serialization; the SerialName annotations map snake_case
 * keys onto camelCase properties.
 */
package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Among the scores, only ratingCount is non-null; isValid checks the nullable ones.
 */
@Serializable
@SerialName("com.example.data.model.domain.example.ReviewMetadata")
data class ReviewMetadata(
    val rating: Float?,
    @SerialName("rating_count")
    val ratingCount: Int,
    @SerialName("easy_to_find")
    val easyToFind: Int?,
    @SerialName("space_fits_vehicle")
    val spaceFitsVehicle: Int?,
    @SerialName("safe_leaving_vehicle")
    val safeLeavingVehicle: Int?,
    val feedback: ReviewFeedback?,
    val summary: String?
)
