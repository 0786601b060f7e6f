/*
 * Turns search-screen navigation requests into activity starts, launcher calls and dialogs on the
 * owning fragment, chosen by an action number fixed at construction. Action 0 matches the request
 * against the search view model's navigation events and returns whether it matched. Any other
 * action stores the selected result's id in the view model. Several branches use requireActivity,
 * so the fragment must be attached when an event arrives.
 */
package app.searchparking.ui3

import com.soldevex.jp.R

import android.content.Intent
import androidx.core.os.bundleOf
import app.analytics4.BookingSearchEvents
import app.booking.dialog.BeforeYouPayDialog
import app.bookings.ui.DriverBookingsPager
import checkout.model2.CheckoutContractModel
import app.fragment.showDialogFragment
import app.listing.barrier.ListingDetailsExtras
import app.requests.Request
import parking.search.model.toParkingMeta
import app.providers2.SearchResultItem
import app.places.search.SearchParkingViewModel
import app.click.SearchRequestParams
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity

// Action 0 handles a navigation command, any other action selects a search result.
class SearchNavigationHandler(
    val fragment: SearchParkingFragment,
    val action: Int,
) : (Any?) -> Any {
    /**
     * Action 0 returns the handled flag as Any; other actions return Unit.
     */
    override fun invoke(value: Any?): Any = when (action) {
        0 -> handleNavigationEvent(value as Request)
        else -> {
            // A null item is allowed and clears the selected id.
            onMapEvent(value as SearchResultItem?)
            Unit
        }
    }

    private fun handleNavigationEvent(navigationEvent: Request): Boolean {
        // The flag starts true, and only the else branch clears it. Every matched event therefore
        // reports handled, including those that start nothing, such as ShowSearchFailed when the
        // activity is not a MainActivity.
        var handled = true
        when (navigationEvent) {
            is SearchParkingViewModel.NavigationEvent.ShowSearchResultsEmpty -> {
                // An empty result opens the place picker. Current location is offered only when
                // the destination is known.
                val shouldAllowCurrentLocation = !fragment.isUnknownDestination
                fragment.searchPlaceLauncher.launch(
                    SearchRequestParams(
                        shouldAllowCurrentLocation,
                        fragment.viewModel.isEvMode,
                    ),
                )
            }

            is SearchParkingViewModel.NavigationEvent.ShowBeforeYouPay -> {
                // The result item travels in the dialog arguments under "extra_search_result".
                val dialog = BeforeYouPayDialog().apply {
                    arguments = bundleOf("extra_search_result" to navigationEvent.searchResultItem)
                    // Request code 4 lets the dialog report back to this fragment as its target.
                    setTargetFragment(fragment, 4)
                }
                showDialogFragment(fragment, dialog, "before_you_pay_dialog", fragment.parentFragmentManager)
            }

            is SearchParkingViewModel.NavigationEvent.ShowPreBookCheckout -> {
                // The checkout model carries the event's form and its enabled flag unchanged.
                fragment.preBookCheckoutLauncher.launch(
                    CheckoutContractModel(
                        navigationEvent.formModel,
                        enabled = navigationEvent.enabled,
                    ),
                )
            }

            is SearchParkingViewModel.NavigationEvent.ShowBookingDetails -> {
                // A booking that is part of a multi-book opens the bookings list on the upcoming
                // tab and expects no result. A single booking opens its details with request code
                // 1.
                if (navigationEvent.booking.isPartOfMultiBook) {
                    val intent = Intent(fragment.requireActivity(), DriverBookingsListActivity::class.java)
                    // The tab is chosen by its position value passed as an extra.
                    intent.putExtra("extra_start_position", DriverBookingsPager.BookingTab.UPCOMING.position)
                    fragment.startActivity(intent)
                } else {
                    fragment.startActivityForResult(
                        DriverBookingDetailsActivity.IntentFactory.createIntent(
                            fragment.requireActivity(),
                            navigationEvent.booking,
                            navigationEvent.flag,
                            navigationEvent.isEvMode,
                        ),
                        1,
                    )
                }
            }

            is SearchParkingViewModel.NavigationEvent.ShowFleetBookingDetails -> fragment.startActivity(
                EvBookingDetailActivity.IntentFactory.createIntent(
                    fragment.requireActivity(),
                    navigationEvent.booking,
                    origin = R.id.ev_booking_details_search_screen,
                    flag = navigationEvent.flag,
                ),
            )

            is SearchParkingViewModel.NavigationEvent.ShowExternalNavigationApp -> {
                // The event's location is handed to the external navigation manager as is.
                fragment.externalNavigationManager.launchNavigation(navigationEvent.location)
            }

            is SearchParkingViewModel.NavigationEvent.ShowSearchDriveUp -> {
                fragment.startActivity(
                    Intent(fragment.requireActivity(), DriveUpSearchLocationActivity::class.java).apply {
                        // With null clusterItems, no extra is added. Otherwise the items are
                        // copied into an ArrayList, because putParcelableArrayListExtra takes only
                        // ArrayList.
                        navigationEvent.clusterItems?.let { items ->
                            putParcelableArrayListExtra("extra_cluster_items", ArrayList(items))
                        }
                    },
                )
            }

            is SearchParkingViewModel.NavigationEvent.ShowEvBookingDetails ->
                fragment.startActivityForResult(
                    EvBookingDetailActivity.IntentFactory.createIntent(
                        fragment.requireActivity(),
                        null,
                        origin = R.id.ev_booking_details_search_screen,
                    ),
                    1,
                )

            is SearchParkingViewModel.NavigationEvent.ShowListingDetails -> {
                // The active query may be null and is passed on as such. A null EV filter value
                // counts as false.
                val searchQuery = fragment.viewModel.onSearchParamsChanged.activeSearchQueryLiveData.value
                val isEvFilterEnabled = fragment.viewModel.onSearchParamsChanged.evFilterEnabledLiveData.value
                    ?: false
                // List view maps to LIST; every other state maps to MAP.
                val viewMode = if (fragment.viewModel.isListView) {
                    BookingSearchEvents.ViewMode.LIST
                } else {
                    BookingSearchEvents.ViewMode.MAP
                }
                // The parking meta is converted only when present and otherwise stays null. All
                // other fields come straight from the event.
                val extras = ListingDetailsExtras(
                    listing = navigationEvent.listing,
                    parkingSearchResult = navigationEvent.searchResultItem,
                    searchQuery = searchQuery,
                    isEvReservationFlow = isEvFilterEnabled,
                    overridePrice = navigationEvent.overridePrice,
                    viewMode = viewMode,
                    parkingMeta = navigationEvent.parkingSearchMeta?.toParkingMeta(),
                    listingMeta = navigationEvent.listingMeta,
                    showPrice = navigationEvent.showPrice,
                    listingProgramItems = navigationEvent.listingProgramItems,
                )
                // The listing details screen is opened through the fragment's launcher, which
                // receives the extras.
                fragment.listingDetailsLauncher.launch(extras)
            }

            is SearchParkingViewModel.NavigationEvent.ShowSearchFailed -> {
                (fragment.activity as? MainActivity)?.setupToolbar(null, false)
            }

            else -> {
                // Only requests that match no branch reach here, so only they report false.
                handled = false
            }
        }
        return handled
    }

    private fun onMapEvent(item: SearchResultItem?) {
        // Both a null item and a null parkingSearchResult store null.
        fragment.viewModel.selectedResultIdLiveData.value = item?.parkingSearchResult?.id
    }
}
