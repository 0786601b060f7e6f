package app.searchparking.ui

import advertising.expandBounds
import advertising.logException
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Refreshes the result markers shown for the given map bounds
class ScreenMarkerUpdate(
    private val controller: SearchMapClusterController,
    private val bounds: LatLngBounds
) {
    /**
     * Cancellation is caught here but not logged; any other failure is wrapped and logged, so this
     * never throws to the caller.
     */
    suspend fun invokeSuspend() {
        try {
            // Expand the visible bounds for screen results filtering
            val expandedBounds = expandBounds(bounds, expansionFactor = 1.5)

            // Move heavy screen results processing to Default dispatcher
            withContext(Dispatchers.Default) {
                // Runs off the main thread, so the controller must tolerate being updated from a
                // background thread.
                updateScreenResults(controller, expandedBounds)
            }
        } catch (e: Exception) {
            // Both coroutine cancellation and plain concurrent cancellation land here, since the
            // coroutine type aliases this class.
            if (e !is CancellationException) {
                (RuntimeException("Could not update screen results", e)).logException()
            }
        }
    }
}
