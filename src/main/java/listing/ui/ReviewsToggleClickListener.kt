/*
 * Routes a click on the summary's title or chevron to its holder's toggleExpanded, with the
 * binding and context captured at bind.
 */
package listing.ui

import android.content.Context
import android.view.View
import app.ui.binding.ProgressDetailsBinding

internal class ReviewsToggleClickListener(
    private val holder: ListingReviewsAdapter.ReviewsSummaryHolder,
    private val binding: ProgressDetailsBinding,
    private val context: Context
): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.toggleExpanded(binding, context)
    }
}
