/*
 * Turns each ViewEvent from the nearby screen into a call on one of the callbacks passed to the
 * constructor, so the screen's effects live outside this class. BackPressed and Close both end in
 * onDone, and RequestTurnOnLocation ends in onCancel.
 */
package app.nearby.ui

import app.listings.NearbyListing
import app.nearby.NearbyContract.ViewEvent
import com.google.android.gms.maps.model.LatLng
import androidx.activity.compose.ManagedActivityResultLauncher

class SideEffectHandler(
    val navigator: ManagedActivityResultLauncher<Array<String>, *>,
    val permissions: Array<String>,
    val onDone: () -> Unit,
    val onSelect: (NearbyListing, String, Boolean) -> Unit,
    val onLocation: (LatLng?) -> Unit,
    val onError: (Throwable) -> Unit,
    val onCancel: () -> Unit,
) : (ViewEvent) -> Unit {
    override fun invoke(sideEffect: ViewEvent) {
        when (sideEffect) {
            is ViewEvent.RequestLocationPermission -> {
                // Passes the stored permissions array with a null second argument.
                navigator.a(permissions, null)
            }
            is ViewEvent.BackPressed -> onDone()
            is ViewEvent.NavigateToListingCheckout ->
                onSelect(sideEffect.weldeLixItem, sideEffect.countryCode, sideEffect.driveUpOnly)
            is ViewEvent.ShowNearbyListings -> onLocation(sideEffect.currentLocation)
            is ViewEvent.ShowError -> onError(sideEffect.error)
            is ViewEvent.RequestTurnOnLocation -> onCancel()
            is ViewEvent.Close -> onDone()
        }
    }
}
