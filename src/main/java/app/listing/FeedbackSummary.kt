/*
 * Serializable pair of nullable sentiment and summary strings; either value may be null.
 */
package app.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.listingV5.Summary")
data class FeedbackSummary(
    val sentiment: String?,
    val summary: String?
) {
    /**
     * Prints the type as Summary, matching the serial name's last segment rather than the class
     * name.
     */
    override fun toString(): String {
        return "Summary(sentiment=$sentiment, summary=$summary)"
    }
}
