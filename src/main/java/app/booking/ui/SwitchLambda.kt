/*
 * Lets one tagged callback act as both a Kotlin function and a LiveData observer, so the same
 * instance can be passed to observe() or called directly. The only tag handled here, 16, takes a
 * listing details activity as handler and sets up its content. It starts a review fetch for the
 * listing the shared view model holds, then gives the content's recycler views their adapters,
 * layout managers and decorations. It also attaches media, street view and best price guarantee
 * click handling, and binds the details state through a ListingDetailsBinder. Adapter checks,
 * decoration-count checks and removal of the previous details observer keep repeated calls from
 * stacking decorations or observers.
 */
package app.booking.ui

import android.view.View
import android.graphics.drawable.InsetDrawable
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.evcharging.ConnectorText
import weldalor.ui.WeldaLorInfoAdapter
import app.features.FeatureListAdapter
import Kg.InfoListAdapter
import app.ui.common.ListingDetailsBinder
import app.ui.dispatch.DispatchLambda
import app.dialogs.ClickDispatcher
import app.camera3.FeatureFlagKey
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity

/**
 * Dispatches on tag, and each branch casts handler, data and arg to fixed types, so a tag paired
 * with the wrong objects fails with ClassCastException. The other tags of this R8-merged class
 * are kept in SwitchLambdaLibraryCases.kt (out of the build).
 */
class SwitchLambda(val tag: Int, val handler: Any?, val data: Any?) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {

    /**
     * Holds the details-state observer this instance registered last, so the next run of case 16
     * can remove it before adding a fresh one; it is null until the first run.
     */
    private var detailsObserver: Any? = null

    /**
     * Sends each emitted value through the same tag dispatch as a direct call.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Case 16 returns Unit; any other tag throws IllegalArgumentException naming the tag, so a
     * wrongly tagged instance fails on first use instead of doing nothing.
     */
    override fun invoke(arg: Any?): Any? = when (tag) {
        // The review list, disruption list and details binder parts of case 16 (the listing observer of the listing details screen); the whole case as
        // first written is in SwitchLambdaLibraryCases.kt. The review summary is fetched by the view model itself
        // whenever its listing changes, and the header is bound by the screen's own listing observer.
        16 -> {
            val listing = arg as JpListing?
            val activity = handler as ListingDetailsActivity
            val reviewsLazy = activity.sharedViewModel

            val pagedReviewsViewModel = reviewsLazy
            val reviewedListing = pagedReviewsViewModel.listingLiveData.value
            // The fetch runs only when the shared view model already holds a listing. The loading
            // flag is set before the request, and PageHandler, built on the same view model, is
            // the completion callback.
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
            // Index 0 matches the single attribute requested. The drawable is read before
            // recycle(), since a recycled TypedArray must not be used again.
            val averageSizeTextView = activity.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val divider = averageSizeTextView.getDrawable(0)
            val inset = activity.resources.getDimensionPixelSize(2131165353)
            // The divider is inset by the same dimension on the left and right only.
            val insetDivider = InsetDrawable(divider, inset, 0, inset, 0)
            averageSizeTextView.recycle()
            val rvReviews = listingDetails.rvReviews
            // The adapter and both observers are installed only when the list has no adapter yet.
            // Later runs keep the first adapter, so these observers stay tied to the adapter
            // actually shown.
            if (rvReviews.adapter == null) {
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
            }

            val disruptionAdapter = ListingDisruptionAdapter()
            val rvIdentifierSubscriptions = listingDetails.recyclerListingDisprutions
            // The disruption adapter is replaced on every run. Spacing is added only when the list
            // has no decoration, so repeated runs don't add another 10 dp gap each time.
            rvIdentifierSubscriptions.setAdapter(disruptionAdapter)
            val root = listingDetails.root
            if (rvIdentifierSubscriptions.itemDecorationCount == 0) {
                rvIdentifierSubscriptions.addItemDecoration(BottomSpacingDecoration(DimensionUtils.dpToPx(10, root.context), true))
            }

            val jpTextFactory = activity.jpTextFactory
            val countryViewModel = activity.detailsViewModel
            val country = countryViewModel.selectedListing?.address?.country
            // A listing with no country counts as US when the device location is in the US.
            // Country "US" gives true. A country such as "CA" gives false whatever the location.
            val isUsListing = (country == null && countryViewModel.locationManager.isUSLocation) || country == "US"

            val securityFeatureAdapter = FeatureListAdapter()
            val numberedInfoAdapter = InfoListAdapter(jpTextFactory)
            val evTypeFormatter = ConnectorText(activity)
            val refineConnectorInfoAdapter = WeldaLorInfoAdapter(evTypeFormatter, 6)

            val rvFixtureGroup = listingDetails.recyclerListingWeldaLor
            rvFixtureGroup.setAdapter(refineConnectorInfoAdapter)
            // The same once-only spacing guard as for the disruption list.
            if (rvFixtureGroup.itemDecorationCount == 0) {
                rvFixtureGroup.addItemDecoration(BottomSpacingDecoration(DimensionUtils.dpToPx(10, root.context), true))
            }

            val rvFeatures = listingDetails.recyclerListingFeatures
            rvFeatures.setAdapter(securityFeatureAdapter)
            // Features use a four-column grid; the info list below uses a vertical, non-reversed
            // LinearLayoutManager.
            rvFeatures.setLayoutManager(GridLayoutManager(activity, 4))
            val manager = LinearLayoutManager(activity, 1, false)
            val rvAct = listingDetails.infoRecycler
            rvAct.setLayoutManager(manager)
            rvAct.setAdapter(numberedInfoAdapter)
            // Added once, so repeated runs don't draw doubled dividers.
            if (rvAct.itemDecorationCount == 0) {
                rvAct.addItemDecoration(SkippableDividerDecoration(activity, 2131231466))
            }

            // The listing's media, bound from the details state by ListingDetailsBinder (below); a tap on a photo or on
            // street view goes to the details view model.
            val detailsViewModel = activity.detailsViewModel
            listingDetails.listingMediaGridView.listener = object : ListingMediaGridView.OnMediaClickListener {
                override fun onItemClick(item: MapItem) {
                    detailsViewModel.onMediaSelected(item)
                }
            }
            // The tap does something only when the current details state has a listing with street
            // view data; that data is wrapped as a Streetview item.
            listingDetails.btnStreetview.setOnClickListener {
                detailsViewModel.detailsState.value?.listing?.streetviewData?.let { detailsViewModel.onMediaSelected(MapItem.Streetview(it)) }
            }
            val btnBookNowContainer = listingDetails.bestPriceGuarantee.root
            btnBookNowContainer.setOnClickListener(ClickDispatcher(3, detailsViewModel))
            // All three must hold. For example, flag on, acceptsPrebook true, but search times not
            // HourlyDaily gives GONE, as does a null acceptsPrebook. The flag value is cast to
            // Boolean, so a non-Boolean flag value throws.
            val showBestPriceGuarantee =
                featureFlags.getFlag(FeatureFlagKey(false, "best_price_guarantee_enabled")) as Boolean &&
                    detailsViewModel.detailsState.value?.listing?.acceptsPrebook == true &&
                    detailsViewModel.searchQuery.value?.searchTimes is SearchTimes.HourlyDaily
            btnBookNowContainer.visibility = if (showBestPriceGuarantee) View.VISIBLE else View.GONE

            // Gathers the content binding, the US flag, the view model and the adapters built
            // above. It becomes the function behind the details-state observer registered below.
            val askBeforeNightAdapter = ListingDetailsBinder(
                listingDetails,
                isUsListing,
                disruptionAdapter,
                numberedInfoAdapter,
                detailsViewModel,
                securityFeatureAdapter,
                refineConnectorInfoAdapter
            )
            // Removing the earlier observer first leaves just one binder per SwitchLambda instance
            // attached to detailsState, however often case 16 runs.
            @Suppress("UNCHECKED_CAST")
            val previousDetailsObserver = detailsObserver as androidx.lifecycle.Observer<Any?>?
            previousDetailsObserver?.let { detailsViewModel.detailsState.removeObserver(it) }
            val detailsStateObserver = LiveDataObservers.FunctionObserver(askBeforeNightAdapter)
            detailsObserver = detailsStateObserver
            // The activity is the lifecycle owner, so LiveData drops this observer when the
            // activity is destroyed.
            detailsViewModel.detailsState.observe(activity, detailsStateObserver)
            Unit
        }
        else -> throw IllegalArgumentException("SwitchLambda tag $tag")
    }
}
