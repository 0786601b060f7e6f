// Cases of the R8-merged StateObserver that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.places.search.SearchParkingScreenViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import kotlinx.coroutines.launch

            0 -> {
                val event = value as Event<Request>
                (target as RequestStateHolder).getRequestState().value = event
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
