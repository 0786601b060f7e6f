package rg

import app.booking.AccountViewModel
import com.google.android.gms.maps.model.LatLng

/** After the voice education, the voice request goes on to look up the current location. */
class VoiceEducationProceedAction(
    private val viewModel: AccountViewModel,
    private val lat: LatLng?,
    private val currentLocationName: String?,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestCurrentLocation(currentLocationName, lat)
    }
}
