package com.soldevex.feature.searchparking.ui.fragment

import com.soldevex.data.manager.place.PlaceItem
import dialog.UserGreetingDialog
import parking.DurationResult
import search.ParkingPeriod
import search.SearchParameters
import selection.DateSelectionListener
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

internal fun SearchParkingFragment.onCloseSearch() {
    closeSearch()
    mainViewModel.onSearchClosed()
}

internal fun SearchParkingFragment.showUserGreetingDialog(user: User?, error: Throwable?) {
    // The error is ignored; a null user is greeted with an empty first name.
    UserGreetingDialog(requireContext(), user?.firstName ?: "", analytics).show()
}

internal fun SearchParkingFragment.requestLocationPermissions() {
    locationPermissionLauncher.launch(
        arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
        ),
        null,
    )
}

// Selects the place for a period starting at the search start and lasting the chosen number of hours.
internal fun SearchParkingFragment.durationSelectionListener(
    query: SearchParameters,
    place: PlaceItem,
): DateSelectionListener<DurationResult> = object : DateSelectionListener<DurationResult> {
    override fun onResult(result: DurationResult) {
        // Without a search start there is no period to anchor, so the chosen duration is dropped
        // and no place is selected.
        if (query.dateStart != null) {
            // The end is the start plus the chosen hours, e.g. a 10:00 start with 3 hours gives
            // 10:00–13:00.
            val period = ParkingPeriod.Fixed(query.dateStart, query.dateStart.plusHours(result.hours))
            searchViewModel.selectPlace(place, period = period)
        }
    }

    override fun onDismiss() {
        searchViewModel.isDurationSelectionShown = false
    }
}
