/*
 * Runs one of two view updates chosen by index; any other index throws. Index 0 plays the error
 * animation on a vehicle field row (first is the binding, second the activity). Index 8 feeds a
 * page of reviews into a ListingReviewsAdapter (first) and its details layout (second).
 */
package app.checkout.ui2

import checkout.state.VehicleFieldState
import app.extensions.animateIfVisible
import app.ui.binding.ProgressItemBinding2
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.feature.review.ListingReviewsViewModel
import databinding.LayoutListingDetailsContentBinding
import listing.ui.ListingReviewsAdapter

/**
 * Shared single-argument callback; [index] selects which behaviour runs
 * and [first] / [second] hold the values it captured.
 */
class SwitchCallback(
    val index: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (index) {
        0 -> Unit.also {
            val state = input as VehicleFieldState
            if (!state.isDisabled && state.error) {
                val layout = (first as ProgressItemBinding2).container
                layout.animateIfVisible(second as FragmentActivity)
            }
        }
        8 -> Unit.also {
            val currentPage = input as ListingReviewsViewModel.CurrentPage?
            val items = currentPage?.reviews
            val adapter = first as ListingReviewsAdapter

            // A null page, null list or empty list clears only visibleItems; hiddenItems and
            // hasMoreReviews keep their earlier values.
            if (currentPage != null && items != null && items.isNotEmpty()) {
                adapter.apply {
                    // Each page is appended, so hiddenItems grows over pages; items reach
                    // visibleItems at once only while the adapter is expanded.
                    hiddenItems.addAll(items)
                    hasMoreReviews = currentPage.isMore
                    if (expanded) {
                        visibleItems.addAll(items)
                    }
                    notifyDataSetChanged()
                    (second as LayoutListingDetailsContentBinding).rvReviews.visibility = View.VISIBLE
                }
            } else {
                adapter.visibleItems.clear()
                adapter.notifyDataSetChanged()
            }
        }

        // The other indexes are cases of the R8-merged class that no built screen constructs: SwitchCallbackLibraryCases.kt (out of the build).
        else -> throw IllegalArgumentException("SwitchCallback index $index")
    }
}
