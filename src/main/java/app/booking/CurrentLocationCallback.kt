package app.booking

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

/**
 * The location fix the main screen asks for when a voice search has no coordinate
 * (AccountViewModel.requestCurrentLocation): the fix found is searched under [currentLocationName].
 */
class CurrentLocationCallback(
    private val viewModel: AccountViewModel,
    private val currentLocationName: String?
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation ?: return
        viewModel.navigateToLocation(currentLocationName, LatLng(location.latitude, location.longitude))
    }
}
