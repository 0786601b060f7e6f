/*
 * Holds a listing's feedback as read by kotlinx.serialization: JSON key average_rating fills
 * averageRating, and the nullable summary is dropped by toFeedback.
 */
package app.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.listingV5.ListingFeedback")
data class ListingFeedback(
    @SerialName("average_rating") val averageRating: Float,
    val count: Int,
    val summary: FeedbackSummary?,
)
