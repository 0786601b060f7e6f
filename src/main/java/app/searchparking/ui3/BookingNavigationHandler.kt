/*
 * Routes booking-related navigation requests and result selection on the search screen to the
 * owning fragment, chosen by an action number fixed at construction. Action 0 matches a request
 * against booking events and two help events. It can launch the place picker, re-book checkout, a
 * booking details screen, the review dialog or home, and it reports whether the event matched. Any
 * other action writes the selected result's id, or null, into the view model's selected-result
 * LiveData. Branches that use requireContext or requireActivity throw IllegalStateException if the
 * fragment is not attached.
 */
package app.searchparking.ui3

import app.booking.dialog.LeaveDriverReviewDialog
import checkout.model2.CheckoutContractModel
import app.fragment.showDialog
import app.help.ContactHelper
import com.soldevex.feature.help.viewmodel.HelpViewModel
import app.requests.Request
import app.providers2.SearchResultItem
import app.places.search.BookingNavigationEvent
import app.click.SearchRequestParams
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity

// Action 0 handles a navigation command, any other action selects a search result.
class BookingNavigationHandler(
    val fragment: SearchParkingFragment,
    val action: Int,
) : (Any?) -> Any {
    /**
     * Action 0 yields the Boolean from handleNavigationEvent boxed as Any; every other action
     * yields Unit.
     */
    override fun invoke(value: Any?): Any = when (action) {
        0 -> handleNavigationEvent(value as Request)
        else -> {
            // A null item is accepted and clears the selection.
            onMapEvent(value as SearchResultItem?)
            Unit
        }
    }

    /**
     * Each matched event returns true, and any other Request returns false.
     */
    private fun handleNavigationEvent(navigationEvent: Request): Boolean {
        return when (navigationEvent) {
            is BookingNavigationEvent.RetryLoad -> {
                // The place picker opens only when startReservation(false) reports false. The
                // picker allows current location unless the destination is unknown.
                if (!fragment.searchFlowNavigation.startReservation(false)) {
                    fragment.searchPlaceLauncher.launch(
                        SearchRequestParams(
                            !fragment.isUnknownDestination(),
                            fragment.viewModel.isEvMode,
                        ),
                    )
                }
                true
            }

            is BookingNavigationEvent.OpenReBookCheckout -> {
                // A null LiveData value counts as the filter being off. The booking passed on is a
                // copy carrying the current EV filter state.
                val isEvFilterEnabled = fragment.viewModel.onSearchParamsChanged.evFilterEnabledLiveData.value
                    ?: false
                val model = navigationEvent.booking.copy(isEvFilter = isEvFilterEnabled)
                fragment.preBookCheckoutLauncher.launch(
                    CheckoutContractModel(
                        model,
                        isRebook = true,
                    ),
                )
                true
            }

            is BookingNavigationEvent.ManageBooking -> {
                // privateNetwork picks the EV detail screen over the driver detail screen. Both
                // start with request code 1, so the result returns to this fragment's
                // onActivityResult.
                if (navigationEvent.booking.privateNetwork) {
                    fragment.startActivityForResult(
                        EvBookingDetailActivity.IntentFactory.createIntent(
                            fragment.requireContext(),
                            navigationEvent.booking,
                        ),
                        1,
                    )
                } else {
                    fragment.startActivityForResult(
                        DriverBookingDetailsActivity.IntentFactory.createIntent(
                            fragment.requireActivity(),
                            navigationEvent.booking,
                        ),
                        1,
                    )
                }
                true
            }

            is BookingNavigationEvent.ShowLeaveBookingReview -> {
                val dialog = LeaveDriverReviewDialog()
                // The listener is set before the dialog is shown, so the fragment receives the
                // rating callbacks.
                dialog.ratingListener = fragment
                // The string is the tag the dialog is added under in the parent fragment manager.
                showDialog(
                    fragment,
                    dialog,
                    "leave_booking_review_dialog",
                    fragment.parentFragmentManager,
                )
                true
            }

            is BookingNavigationEvent.ReturnToHome -> {
                // The home launcher takes no input, so null is passed.
                fragment.homeLauncher.launch(null)
                true
            }

            is HelpViewModel.NavigationEvent.ShowExternalNavigationApp -> {
                // This event opens EV charging help. It is the HelpViewModel event, not the search
                // one with the same name.
                ContactHelper.openEvChargingHelp(fragment.requireActivity())
                true
            }

            is HelpViewModel.NavigationEvent.ShowOpenDialer -> {
                // This event dials the phone via dialUkPhone.
                ContactHelper.dialUkPhone(fragment.requireActivity())
                true
            }

            else -> false
        }
    }

    private fun onMapEvent(item: SearchResultItem?) {
        // A null item and an item with a null parkingSearchResult both write null, which clears
        // the selection.
        fragment.viewModel.selectedResultIdLiveData.value = item?.parkingSearchResult?.id
    }
}
