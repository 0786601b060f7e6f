/*
 * Routes one callback argument to one of several screens, chosen by the kind number given at
 * construction; the target is cast to the type each branch expects. Kinds 2 and 8 update checkout
 * views from a reminder list or a vehicle state. Kind 15 asks a pre-book view model to recompute
 * multibook availability. Kind 16 logs a search-history click and asks the home screen to open map
 * search. Kind 17 and every other kind handle navigation events and return true when they handled
 * the event and false when they did not; the first four kinds return Unit.
 */
package app.callbacks

import android.app.Activity
import app.payment.selection.PoaDurationDialog
import app.requests.Request
import android.content.Intent
import android.os.Bundle
import app.booking.dialog.BeforeYouPayDialog
import app.camera3.FeatureFlagKey
import app.places.search.ConfirmLocationViewModel
import listing.picker.ListingTimingViewModel
import app.checkout3.PreBookCheckoutViewModelBase
import app.checkout.ui2.PairClickListener
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import data.model.response.ReminderTime
import app.help.hide
import app.help.show
import app.analytics4.Ampli
import app.analytics4.HpLocationPopupEvents
import app.home.model.SearchHistoryUiModel
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import home.viewmodel.HomeViewModel
import app.checkout.ui2.setAutoPayVisibility
import checkout.state.VehicleFieldState
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment

class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                val reminderTimes = p1 as List<ReminderTime>?
                val activity = target as StartStopCheckoutActivity
                // A null list and an empty list both take the hide branch.
                if (!reminderTimes.isNullOrEmpty()) {
                    activity.binding.reminderTimeGroup.show()
                    // Only the first entry marked selected is used; if none is marked, the
                    // subtitle is set to the empty string.
                    val reminderTime = reminderTimes.find { it.selected == true }
                    activity.binding.subtitleText.text = reminderTime?.label ?: ""
                    // The listener gets the whole list, not only the selected entry, so the picker
                    // it opens can show every option.
                    activity.binding.panelTwo.setOnClickListener(
                        PairClickListener(1, activity, reminderTimes)
                    )
                } else {
                    // Hiding the group is the only change; the subtitle and click listener keep
                    // their earlier values.
                    activity.binding.reminderTimeGroup.hide()
                }
                return Unit
            }
            8 -> {
                val vehicleFieldState = p1 as VehicleFieldState?
                val fragment = target as PoeCheckoutFragment
                // Auto-pay visibility depends on the current listing and on the available
                // vehicles; a null state passes null vehicles.
                val autoPayField = fragment.binding.autoPayField
                autoPayField.setAutoPayVisibility(
                    fragment.viewModel.listing.value,
                    vehicleFieldState?.availableVehicles
                )
                return Unit
            }
            15 -> {
                // The emitted list is cast only to check its type and is not read; its arrival
                // just triggers a recompute from the listing the view model holds right now.
                p1 as List<*>?
                val viewModel = target as PreBookCheckoutViewModelBase
                viewModel.updateMultibookAvailability(viewModel.listingFieldViewModel.listing.value)
                return Unit
            }
            16 -> {
                val searchHistoryUiModel = p1 as SearchHistoryUiModel
                val homeViewModel = target as HomeViewModel
                val ampli = homeViewModel.ampli
                val locationName = searchHistoryUiModel.locationName
                val event = HpLocationPopupEvents()
                // The analytics event carries the clicked card's location name, so the search it
                // reopens can be matched to the click.
                event.eventType = "continue_search_card_clicked"
                event.eventProperties = mapOf(
                    "continue_search_card_location_name" to locationName
                )
                Ampli.track(ampli, event)
                // The history entry becomes a place item of the historic-location type; its
                // coordinates and place id come straight from the stored entry.
                val placeItem = PlaceItem(
                    LocationType.HISTORIC_LOCATION,
                    searchHistoryUiModel.locationName,
                    null,
                    searchHistoryUiModel.placeId,
                    LatLng(
                        searchHistoryUiModel.latitude,
                        searchHistoryUiModel.longitude,
                    ),
                )
                // The result of trySend is not checked, so if the channel refuses the event the
                // map search does not open and nothing is reported.
                homeViewModel.uiEvents.trySend(
                    HomeViewModel.HomeEvent.ShowMapSearch(
                        placeItem,
                        searchHistoryUiModel.searchTimes,
                    )
                )
                return Unit
            }
            17 -> {
                val confirmLocationEvent = p1 as Request
                val beforeYouPayDialog = target as BeforeYouPayDialog
                // A location-id event always opens the on-demand flow with no place or country,
                // then dismisses this dialog and reports the event as handled.
                if (confirmLocationEvent is ConfirmLocationViewModel.ConfirmLocationEvent.ConfirmLocationId) {
                    beforeYouPayDialog.startActivity(
                        beforeYouPayDialog.onDemandNavigation.createIntent(null, null)
                    )
                    beforeYouPayDialog.dismiss()
                    return true
                }
                // Any event that is neither of the two confirm types returns false and leaves the
                // dialog open.
                if (confirmLocationEvent !is ConfirmLocationViewModel.ConfirmLocationEvent.LocationSelected) {
                    return false
                }
                // The flag value is cast to Boolean, so a non-Boolean value here would throw.
                if (beforeYouPayDialog.featureFlagManager.get(
                        FeatureFlagKey(
                            false,
                            "on_demand_flow_v2_enabled"
                        )
                    ) as Boolean
                ) {
                    val navigation = beforeYouPayDialog.onDemandNavigation
                    // When the place item has no place id, null is passed on in its place.
                    val placeId = confirmLocationEvent.placeItem.placeId
                    beforeYouPayDialog.startActivity(
                        navigation.createIntent(
                            placeId?.toInt(),
                            confirmLocationEvent.placeItem.countryCode,
                        )
                    )
                } else {
                    // When the flag is off, the chosen place goes back to the caller under the key
                    // "data", either as an activity result or as a fragment result.
                    val intent = Intent()
                    intent.putExtra("data", confirmLocationEvent.placeItem)
                    // A target fragment gets the place through onActivityResult with RESULT_OK and
                    // the dialog's request code.
                    if (beforeYouPayDialog.targetFragment != null) {
                        beforeYouPayDialog.targetFragment?.onActivityResult(
                            beforeYouPayDialog.targetRequestCode,
                            Activity.RESULT_OK,
                            intent
                        )
                    } else {
                        // Without a target fragment, the place is sent as a fragment result under
                        // the request key "before_you_pay".
                        val result = Bundle().apply {
                            putParcelable("data", confirmLocationEvent.placeItem)
                        }
                        val fragmentManager = beforeYouPayDialog.parentFragmentManager
                        // FragmentManager.setFragmentResult (inlined by R8): a started listener gets it now, else it is kept
                        fragmentManager.setFragmentResult("before_you_pay", result)
                    }
                }
                // The dialog is dismissed on both flag paths, after the place has been handed on.
                beforeYouPayDialog.dismiss()
                return true
            }
            else -> {
                // Only an empty timing event is handled here: the target is dismissed as a
                // duration dialog and true is returned; any other event returns false.
                val navCommand = p1 as Request
                if (navCommand is ListingTimingViewModel.TimingEvent.EmptyTimingEvent) {
                    (target as PoaDurationDialog).dismiss()
                    return true
                }
                return false
            }
        }
    }
}
