package app.requests

import android.location.Location
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.booking.datepicker.DateSelectionController
import app.checkout3.CheckoutView
import app.checkout3.ExtendCheckoutViewModel
import app.checkout3.LoginFlowView
import app.checkout3.PaymentMethodsContract
import app.places.search.SearchParkingScreenViewModel
import app.viewstate.Event
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import kotlinx.coroutines.launch

/**
 * Dispatches on kind: 0 republishes a request event, 1 filters checkout events, 2 reacts to
 * location fixes, and any other kind goes to OverlayActivity.R.
 */
class StateObserver(val kind: Int, val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as Event<Request>
                (target as RequestStateHolder).getRequestState().value = event
            }
            1 -> {
                val event = value as Event<Any>
                val content = event.content
                val viewModel = target as ExtendCheckoutViewModel
                // The three Dismissed results never reach requests; they end loading instead.
                if (content != DateSelectionController.Result.Dismissed &&
                    content != CheckoutView.Action.Dismissed &&
                    content != PaymentMethodsContract.Action.Dismissed
                ) {
                    // A cancelled login hides the login flow rather than being forwarded as a
                    // request.
                    if (content == LoginFlowView.Action.Cancelled) {
                        viewModel.showLogin(false)
                    } else {
                        viewModel.requests.value = event
                    }
                } else {
                    // Called for its effect only; the returned content is discarded.
                    event.getContentIfNotHandled()
                    viewModel.setLoading(false)
                }
            }
            2 -> {
                // Null locations are ignored entirely.
                val location = value as Location?
                if (location != null) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    val viewModel = target as SearchParkingScreenViewModel
                    val lastLocation = viewModel.lastLocation
                    if (lastLocation != null) {
                        // Search again only after moving at least 500 metres
                        if (SphericalUtil.computeDistanceBetween(lastLocation, latLng) >= 500.0) {
                            viewModel.viewModelScope.launch { viewModel.doNewSearch(latLng) }
                        }
                    } else {
                        // lastLocation is assigned only here, on the first fix, so later distances
                        // are measured from that point.
                        viewModel.lastLocation = latLng
                        viewModel.viewModelScope.launch { viewModel.doNewSearch(latLng) }
                    }
                }
            }
            else -> OverlayActivity.R(value, target as Function1<Any?, Unit>)
        }
    }
}
