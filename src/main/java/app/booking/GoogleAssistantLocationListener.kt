/*
 * On the first location result, stops further updates and passes the fix, with the request id, to
 * the view model's parking-radius check.
 */
package app.booking

import app.location.LocationUpdateCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import app.booking.AccountViewModel as MainViewModel

internal class GoogleAssistantLocationListener(
    private val viewModel: MainViewModel,
    private val requestId: String
) : LocationUpdateCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        viewModel.locationProviderClient.removeUpdates(this)

        val lastLocation = locationResult.lastLocation
        // A result without a last location ends here with no check, though updates are already
        // removed.
        if (lastLocation != null) {
            val location = LatLng(lastLocation.latitude, lastLocation.longitude)
            viewModel.isUserWithinParkingRadius(requestId, location)
        }
    }

    override fun getLogTag(): String {
        return "GoogleAssistantLocationListener"
    }
}
