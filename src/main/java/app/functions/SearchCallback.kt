/*
 * Routes UI events either to a place-search fragment (kind 2) or to a duration dialog (every other
 * kind), so kind 2 must come with a SearchPlaceFragment and any other kind with a
 * PoaDurationDialog. Event types not listed are ignored.
 */
package app.functions

import app.booking.datepicker.DateSelectionController
import app.places.search.SearchViewModel
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import listing.picker.DurationPicker
import app.payment.selection.PoaDurationDialog
import ui.host.DialogHost

class SearchCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?): Unit = when (kind) {
        2 -> {
            val fragment = target as SearchPlaceFragment
            when (event) {
                is SearchViewModel.Navigation.LocationUnavailable -> {
                    // Both checks run on each event, so with no permission and location services
                    // off, the permission launch and the services request both start in the same
                    // call.
                    if (!fragment.locationManager.hasLocationPermission()) {
                        val permissions = arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION",
                        )
                        // Fine and coarse location are requested together in one launch.
                        fragment.locationPermissionLauncher.launch(permissions)
                    }
                    if (!fragment.locationManager.isLocationServicesOn()) {
                        fragment.locationManager.requestPermissions(fragment.requireActivity(), null)
                    }
                }
            }
            Unit
        }
        else -> {
            val dialog = target as PoaDurationDialog
            // Start-date and end-date events reach the same onConfigured and differ only by the
            // config they carry. Every event gets a new DialogHost wrapping the dialog.
            when (event) {
                is DurationPicker.Event.ChangeDuration ->
                    dialog.durationPicker.show(event.config, DialogHost(dialog))
                is DateSelectionController.SelectionEvent.ChangeStartDate ->
                    dialog.dateTimePicker.onConfigured(event.config, DialogHost(dialog))
                is DateSelectionController.SelectionEvent.ChangeEndDate ->
                    dialog.dateTimePicker.onConfigured(event.config, DialogHost(dialog))
            }
            Unit
        }
    }
}
