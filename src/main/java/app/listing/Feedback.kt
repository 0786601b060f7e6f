/*
 * Converts ListingFeedback to Feedback from count and averageRating, leaving the third argument
 * null.
 */
package app.listing

import app.listing.model.Feedback

fun ListingFeedback.toFeedback(): Feedback {
    return Feedback(
        count,
        averageRating,
        null,
    )
}
