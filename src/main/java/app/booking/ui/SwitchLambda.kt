package app.booking.ui

import android.graphics.drawable.InsetDrawable
import app.callbacks.ActionDispatcher
import app.checkout.ui2.SwitchCallback
import app.checkout3.PageHandler
import app.feature.review.ListingReviewsViewModel
import listing.ui.ListingReviewsAdapter
import app.ui.common.ActionHandler
import app.ui.common.LiveDataObservers
import app.ui.decoration.SkippableDividerDecoration
import app.ui.dispatch.DispatchLambda
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity

/**
 * Dispatches on tag, and each branch casts handler, data and arg to fixed types, so a tag paired
 * with the wrong objects fails with ClassCastException. The other tags of this R8-merged class
 * are kept in SwitchLambdaLibraryCases.kt (out of the build).
 */
class SwitchLambda(val tag: Int, val handler: Any?, val data: Any?) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(arg: Any?): Any? = when (tag) {
        // The review list part of case 16 (the listing observer of the listing details screen); the whole case as
        // first written is in SwitchLambdaLibraryCases.kt. The review summary is fetched by the view model itself
        // whenever its listing changes, and the header is bound by the screen's own listing observer.
        16 -> {
            val listing = arg as JpListing?
            val activity = handler as ListingDetailsActivity
            val reviewsLazy = activity.sharedViewModel

            val pagedReviewsViewModel = reviewsLazy
            val reviewedListing = pagedReviewsViewModel.listingLiveData.value
            if (reviewedListing != null) {
                pagedReviewsViewModel.loadingLiveData.value = true
                val id = reviewedListing.id
                @Suppress("UNCHECKED_CAST")
                pagedReviewsViewModel.reviewsFlow =
                    pagedReviewsViewModel.listingRepository.fetchListingReviews(id, PageHandler(pagedReviewsViewModel) as (Any?, Any?, Throwable?) -> Unit)
            }

            val listingDetails = activity.binding.listingContent
            val sharedVm = reviewsLazy as ListingReviewsViewModel
            val featureFlags = activity.featureFlagManager
            val ampli = sharedVm.ampli

            val occupyAdapter = ListingReviewsAdapter(
                DispatchLambda(1, sharedVm),
                featureFlags,
                ActionDispatcher(29, sharedVm)
            )
            val averageSizeTextView = activity.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            // The drawable is read before recycle(), and the InsetDrawable keeps it after the
            // typed array is released.
            val divider = averageSizeTextView.getDrawable(0)
            val inset = activity.resources.getDimensionPixelSize(2131165353)
            val insetDivider = InsetDrawable(divider, inset, 0, inset, 0)
            averageSizeTextView.recycle()
            val rvReviews = listingDetails.rvReviews
            rvReviews.setAdapter(occupyAdapter)
            rvReviews.addItemDecoration(SkippableDividerDecoration(insetDivider, true, listOf(0)))
            sharedVm.ratingMetadata.observe(
                activity,
                LiveDataObservers.FunctionObserver(ActionHandler(listingDetails, occupyAdapter, featureFlags, ampli))
            )
            sharedVm.currentPage.observe(
                activity,
                LiveDataObservers.FunctionObserver(SwitchCallback(8, occupyAdapter, listingDetails))
            )
            Unit
        }
        else -> throw IllegalArgumentException("SwitchLambda tag $tag")
    }
}
