package app.booking.ui

import android.graphics.drawable.InsetDrawable
import androidx.core.view.isVisible
import app.feature.review.ListingDetailsUiState
import app.listing.view.MapItem
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView
import app.callbacks.ActionDispatcher
import app.checkout.ui2.SwitchCallback
import app.checkout3.PageHandler
import app.feature.review.ListingReviewsViewModel
import listing.ui.ListingReviewsAdapter
import app.ui.common.ActionHandler
import app.ui.common.LiveDataObservers
import app.ui.decoration.SkippableDividerDecoration
import app.ui.decoration.BottomSpacingDecoration
import app.ui4.DimensionUtils
import listing.ui.ListingDisruptionAdapter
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

            val disruptionAdapter = ListingDisruptionAdapter()
            val rvIdentifierSubscriptions = listingDetails.recyclerListingDisprutions
            rvIdentifierSubscriptions.setAdapter(disruptionAdapter)
            val root = listingDetails.root
            // Adds the decoration only when none exists, so binding again does not stack extra
            // bottom spacing.
            if (rvIdentifierSubscriptions.itemDecorationCount == 0) {
                rvIdentifierSubscriptions.addItemDecoration(BottomSpacingDecoration(DimensionUtils.dpToPx(10, root.context), true))
            }

            // The listing's media, bound from the details state as ListingDetailsBinder (out of the build: it binds
            // the older content layout) binds them; a tap on a photo or on street view goes to the details view model.
            val detailsViewModel = activity.detailsViewModel
            listingDetails.listingMediaGridView.listener = object : ListingMediaGridView.OnMediaClickListener {
                override fun onItemClick(item: MapItem) {
                    detailsViewModel.onMediaSelected(item)
                }
            }
            listingDetails.btnStreetview.setOnClickListener {
                detailsViewModel.detailsState.value?.listing?.streetviewData?.let { detailsViewModel.onMediaSelected(MapItem.Streetview(it)) }
            }
            detailsViewModel.detailsState.observe(
                activity,
                LiveDataObservers.FunctionObserver<ListingDetailsUiState> { state ->
                    // The disruptions as ListingDetailsBinder binds them: street works and suspensions reach the adapter.
                    val disruptions =
                        state.disruptions.orEmpty().filter {
                            it.type == "STREETWORKS" ||
                                it.type == "SUSPENSION"
                        }
                    disruptionAdapter.items.clear()
                    disruptionAdapter.items.addAll(disruptions)
                    disruptionAdapter.notifyDataSetChanged()
                    listingDetails.recyclerListingDisprutions.isVisible = state.disruptions.orEmpty().isEmpty().not()
                    listingDetails.btnStreetview.isVisible = state.listing?.streetviewData != null
                    listingDetails.listingMediaGridView.isVisible =
                        state.listing?.photos != null
                    listingDetails.listingMediaGridView.listing = state.listing
                }
            )
            Unit
        }
        else -> throw IllegalArgumentException("SwitchLambda tag $tag")
    }
}
