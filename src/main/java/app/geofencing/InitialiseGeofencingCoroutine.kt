package app.geofencing

import kotlinx.coroutines.CoroutineScope

/**
 * runCatching also catches CancellationException, so cancellation during initialize() does not
 * propagate from here.
 */
internal suspend fun CoroutineScope.initialiseGeofencing(geofencingViewModel: GeofencingViewModel) {
    // A failure while initialising geofencing is swallowed.
    runCatching {
        geofencingViewModel.geofencingHandler.initialize()
    }
}
