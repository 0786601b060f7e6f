/*
 * Handles two kinds of asynchronous result behind one two-argument function type, with the mode
 * fixed at construction choosing the branch. Mode 4 takes a listing lookup for the home screen and
 * reports an error, opens the listing search, or swaps a listing pop-up into the home UI state and
 * records it. Every other mode takes a sign-up result and either completes registration or hides
 * the view model and shows the error. Context and payload are untyped and cast per branch, so each
 * mode must be paired with the matching objects.
 */
package app.booking.ui

import app.usermanagement.viewmodel.RegisterUserViewModel
import app.viewstate.hide
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.Unit
import app.camera3.FeatureFlagKey
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import home.viewmodel.HomeViewModel
import payment.ListingPopUpData

class CallbackLambda : (Any?, Any?) -> Any? {

    private var mode: Int = 0
    private var context: Any? = null
    private var payload: Any? = null

    constructor(mode: Int, context: Any?, payload: Any?) {
        this.mode = mode
        this.context = context
        this.payload = payload
    }

    constructor(index: Int, type: Int, context: Any?, payload: Any?) {
        this.mode = type
        this.context = context
        this.payload = payload
    }

    override fun invoke(result: Any?, error: Any?): Any? {
        when (mode) {
            4 -> {
                result as JpListing?
                error as Exception?

                val viewModel = context as HomeViewModel

                // An error takes precedence over the result, and a null listing with no error is
                // reported as its own "Listing not found" failure.
                if (error != null) {
                    viewModel.uiEvents.trySend(HomeViewModel.HomeEvent.ShowError(error))
                } else if (result == null) {
                    val cause = Throwable("Listing not found")
                    viewModel.uiEvents.trySend(HomeViewModel.HomeEvent.ShowError(cause))
                } else {
                    val state = ListingPopUpData.Companion

                    val id = result.id
                    val pageViews = viewModel.preferenceStorage.countOf(id)

                    // The decision uses the listing, the count stored for this listing id and the
                    // listing_specific_popup flag; when it is refused, the user goes straight to
                    // the listing search.
                    val canShow = state.canShowListingPopUp(
                        result,
                        pageViews,
                        viewModel.featureFlagManager.getFlag(FeatureFlagKey(false, "listing_specific_popup"))
                    )

                    if (!canShow) {
                        viewModel.showListingSearch(result, true)
                    } else {
                        // Retry until the popup state is swapped in atomically
                        while (true) {
                            val value = viewModel.uiStateFlow.value
                            val prev = viewModel.uiState.value
                            // compareAndSet succeeds only if the flow still holds the value read
                            // at the top of the loop, so a concurrent update makes the loop read
                            // again and rebuild the copy. The !! calls require the listing to
                            // carry a locationSpecificPopup here, or a NullPointerException is
                            // thrown.
                            val success = viewModel.uiStateFlow.compareAndSet(
                                value,
                                prev.copy(
                                    homeScreenState = viewModel.uiState.value.homeScreenState.copy(
                                        listingPopUpData = ListingPopUpData(
                                            listing = result,
                                            title = result.locationSpecificPopup!!.title,
                                            text = result.locationSpecificPopup!!.text
                                        )
                                    )
                                )
                            )

                            if (success) {
                                break
                            }
                        }

                        // Runs only on the pop-up path after the swap, so listings sent to the
                        // search screen are not recorded.
                        viewModel.preferenceStorage.setAttempts(result.id)
                    }
                }
            }
            else -> {
                result as User?
                error as Throwable?
                val viewModel = context as RegisterUserViewModel

                // A non-null user wins even if an error is also given, and when both are null
                // nothing happens; the payload goes on as the consent map through an unchecked
                // cast.
                if (result != null) {
                    viewModel.completeSignUp(result, payload as Map<app.booking3.ConsentInfo, Boolean>)
                } else if (error != null) {
                    viewModel.hide()
                    viewModel.showError(null, error)
                }
            }
        }
        // Every branch returns Unit, so callers get nothing useful back from the Any? result.
        return Unit
    }
}
