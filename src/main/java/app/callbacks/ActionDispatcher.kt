package app.callbacks

import app.feature.review.ListingReviewsViewModel

// Shared callback: `kind` selects which action runs against `target`.
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {
    /**
     * Each branch casts `target` to one fixed type, so a `kind` paired with a `target` of another
     * type throws ClassCastException. Branches with no result return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        29 -> {
            (target as ListingReviewsViewModel).nextPage()
            Unit
        }
        else -> throw IllegalArgumentException("no case for kind $kind")
    }
}
