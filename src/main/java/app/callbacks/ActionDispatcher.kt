/*
 * Runs one of two actions picked by an integer code against an untyped target: 25 opens the
 * insurance policy page in a web view, and 29 calls nextPage on a reviews view model.
 */
package app.callbacks

import app.feature.review.ListingReviewsViewModel
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment

// Shared callback: `kind` selects which action runs against `target`.
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        25 -> {
            // The target must have the type its code expects, or this cast throws.
            val fragment = target as InsuranceFormFragment
            val context = fragment.requireContext()
            fragment.startActivity(WebViewActivity.WebViewIntents.getStartUrlIntent(context, "/insurance-policy/"))
            Unit
        }
        29 -> {
            (target as ListingReviewsViewModel).nextPage()
            Unit
        }
        else -> throw IllegalArgumentException("no case for kind $kind")
    }
}
