/*
 * Three three-argument callbacks, each given a result, its metadata and an error, write what they
 * get into the object they hold. LoadCallbackHandler applies a tariff load to a
 * StartStopCheckoutViewModel, FragmentWrapperConsumer turns window insets into a HomeFragment's
 * offsets and sheet peek height, and PageHandler adds a page of reviews to a
 * ListingReviewsViewModel.
 */
package app.checkout3

import android.view.View
import data.model.response.ReviewPagingMeta
import data.model.response.TariffMeta
import app.listing.model.Review as JpListingReview
import app.feature.review.ListingReviewsViewModel
import payment.Tariff
import payment.fromPenniesToPrice
import payment.minimumRatePricePennies
import com.soldevex.R
import com.soldevex.feature.home.HomeFragment
import ui.windowinsets.InsetsType

internal class LoadCallbackHandler
/**
 * Handles the loaded tariffs of a [StartStopCheckoutViewModel]
 *
 * @property owner the view model
 */(private val owner: Any) : Function3<List<Tariff>?, TariffMeta?, Throwable?, Unit> {

    override fun invoke(
        tariff: List<Tariff>?,
        tariffMeta: TariffMeta?,
        throwable: Throwable?
    ) {
        // The owner is cast without a check, so any other type throws ClassCastException. The
        // loading flag and the authorisation-modal flag are set before the result is checked; the
        // flag is false when the meta is null.
        with(owner as StartStopCheckoutViewModel) {
            isLoadingTariffs.value = false
            shouldShowAuthorisationModal = tariffMeta?.showAuthorisationModal == true
            if (tariff != null) {

                // The reminder time kept is the value of the first option marked selected == true.
                // It is null if no option is marked or the meta is null.
                viewState.value = viewState.value?.copy(tariffs = tariff, reminderTimes = tariffMeta?.reminderTimes?.firstOrNull { it.selected == true }?.value) ?: null

                minimumPrice.value = tariff.minimumRatePricePennies?.fromPenniesToPrice(listingViewModel.listing.value?.currency)
                additionalFees.value = tariffMeta?.additionalFees
                reminderTimeOptions.value = tariffMeta?.reminderTimes

                // While the SMS modal is requested, the pending action stays in place. Otherwise
                // it runs at most once and is then cleared.
                if (tariffMeta?.showSmsPreferencesModal == true) {
                    sendRequest(CheckoutCommand.Modal.ShowSmsPreferences)

                } else {
                    pendingAction?.invoke()
                    pendingAction = null

                }
            } else {
                // With neither tariffs nor an error, nothing happens beyond the two flags set
                // above.
                if (throwable != null) {
                    onLoadFailed(null, throwable)
                }
            }
        }

    }

}

/** stores fragment relative to the consumer */
internal class FragmentWrapperConsumer

(private val fragment: HomeFragment) : Function3<View, androidx.core.view.WindowInsetsCompat, InsetsType, Unit> {

    /**
     * Apply the insets to the view
     *
     * @param view the target, unused
     * @param insets the insets
     * @param initialState unused
     */
    override fun invoke(view: View, insets: androidx.core.view.WindowInsetsCompat, initialState: InsetsType): Unit {
        fragment.extraTopOffset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).top
        fragment.extraBottomOffset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).bottom
        // The peek height is the bar dimension truncated to Int plus the bottom inset. For
        // example, 56.7 becomes 56, and with a 48 inset the result is 104.
        fragment.landingActionsBehaviour?.setPeekHeight(
            fragment.requireActivity()
                .resources.getDimension(R.dimen.avatar_top_bar_height).toInt() + fragment.extraBottomOffset
        )
    }
}

/**
 * handles reviews successful, paged and errored responses.
 *
 */
internal class PageHandler(private val viewModel: ListingReviewsViewModel) :
    Function3<List<JpListingReview>?, ReviewPagingMeta?, Exception?, Unit> {

    override fun invoke(
        pageData: List<JpListingReview>?,
        meta: ReviewPagingMeta?,
        exception: Exception?
    ) {
        viewModel?.apply {

            loadingLiveData.value = false

            // A null page adds nothing, yet nextPage still runs and the exception, or null, is
            // published. So an errored page keeps the reviews already loaded.
            pendingReviews.addAll(
                pageData ?: emptyList()
            )

            // setup the page
            nextPage()

            // publish the error of this page, or null when there was none
            this.errorLiveData.value = exception
        }
    }
}
