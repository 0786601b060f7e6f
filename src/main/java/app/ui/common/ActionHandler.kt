/*
 * Holds two function objects used by the listing details screen. ActionHandler takes review
 * metadata, shows the reviews list with that single metadata object as its only visible item,
 * scrolls to the top, and may log an analytics event. ActionHandlerNavigationHost maps navigation
 * requests to activity starts, dialogs or launchers. It returns true for request types it handles
 * and false for others, so a caller can route those elsewhere. Neither keeps state beyond its
 * constructor fields.
 */
package app.ui.common

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.analytics4.Ampli
import app.analytics3.AnalyticsEvent
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.feature.review.ListingDetailsViewModel
import app.booking.dialog.BeforeYouPayDialog
import app.places.search.SearchParkingViewModel
import app.pricing.guarantee.BestPriceGuaranteeDialog
import checkout.model2.CheckoutContractModel
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.activity.StreetViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import databinding.LayoutListingDetailsContentBinding
import listing.ui.ListingReviewsAdapter
import app.requests.Request
import payment.ReviewMetadata
import ui.host.NavigationHost

internal class ActionHandler(private val binding: LayoutListingDetailsContentBinding,
                    private val adapter: ListingReviewsAdapter,
                    private val featureFlagManager: FeatureFlagSource,
                    private val ampli: Ampli) : Function1<ReviewMetadata?, Unit> {
    /**
     * A null value does nothing, leaving the list as it was.
     */
    override fun invoke(it: ReviewMetadata?) {
        it?.let {
            binding.rvReviews.visibility = View.VISIBLE
            adapter.metadata = it
            adapter.visibleItems.run {
                clear()
                add(it)
            }
            // The whole item list was replaced, so the entire data set is redrawn instead of
            // single positions.
            adapter.notifyDataSetChanged()
            binding.rvReviews.scrollToPosition(0)

            // The flag is read only when the summary is non-null and non-empty, because the &&
            // stops early otherwise.
            if (!it.feedback?.summary.isNullOrEmpty() && featureFlagManager.getFlag(FeatureFlagKey(false, "should_show_ai_review_summary"))) {
                val rating = it.rating?.toDouble()
                val event = AnalyticsEvent()
                event.eventType = "ai_reviews_summary_seen"
                // The spread empty arrays add nothing, so the map holds one entry, "summary"
                // mapped to the rating as a Double (a rating of 4 gives 4.0), when the rating is
                // non-null, and is empty otherwise.
                event.eventProperties = linkedMapOf<String, Any?>(
                    *arrayOf(),
                    *arrayOf(),
                    *(if (rating != null) arrayOf("summary" to rating) else arrayOf()),
                )
                Ampli.track(ampli, event)
            }
        }
    }
}

class ActionHandlerNavigationHost(private val host: NavigationHost,
                    private val navigationLauncher: NavigationLauncher,
                    private val preBookCheckoutLauncher: ActivityResultLauncher<CheckoutContractModel>?,
                    private val featureFlagManager: FeatureFlagSource) : Function1<Request, Boolean> {

    /**
     * Every matched branch returns true, including ShowPreBookCheckout when the launcher is null
     * and nothing is launched.
     */
    override fun invoke(navCommand: Request): Boolean {
        when (navCommand) {
            is ListingDetailsViewModel.Effect.ShowFaqs -> {
                host.startActivity(
                    WebViewActivity.WebViewIntents.getSupportIntent(host.hostActivity, false)
                )
            }

            is ListingDetailsViewModel.Effect.ShowSeasonTicket -> {
                host.startActivity(
                    WebViewActivity.WebViewIntents.getUrlIntent(host.hostActivity, navCommand.url)
                )
            }

            is ListingDetailsViewModel.Effect.ShowStreetView -> {
                host.startActivity(
                    StreetViewActivity.StreetViewIntentBuilder.newIntent(
                        host.hostActivity,
                        navCommand.streetviewData,
                    ),
                )
            }

            is ListingDetailsViewModel.Effect.ShowPhotos -> {
                // The photos are copied into an ArrayList for the intent factory, along with the
                // photo to show.
                host.startActivity(
                    ImagePagerActivity.Companion.IntentFactory.createIntent(
                        host.hostActivity,
                        ArrayList(navCommand.photos),
                        navCommand.photo,
                    ),
                )
            }

            is ListingDetailsViewModel.Effect.ShowExternalNavigationApp ->
                navigationLauncher.launchNavigation(navCommand.latLng)

            is ListingDetailsViewModel.Effect.ShowPreBookCheckout ->
                preBookCheckoutLauncher?.launch(CheckoutContractModel(navCommand.model))

            is SearchParkingViewModel.Navigation.ShowBeforeYouPay -> {
                // The search result reaches the dialog through its arguments bundle under
                // "extra_search_result", and the dialog is shown with a fixed tag on the host
                // activity's fragment manager.
                val dialog = BeforeYouPayDialog().apply {
                    arguments = bundleOf("extra_search_result" to navCommand.searchResultItem)
                }
                dialog.show(host.hostActivity.supportFragmentManager, "before_you_pay_dialog")
            }

            is ListingDetailsViewModel.Effect.Reset ->
                BestPriceGuaranteeDialog(host.hostActivity, featureFlagManager).show()

            else -> return false
        }
        return true
    }
}
