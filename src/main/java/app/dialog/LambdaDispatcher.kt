/*
 * A Function0 that runs one of two bodies, chosen by id, using a target and payload bound at
 * construction. Id 5 applies a camera change described by MapOverlayOptions to the map held by a
 * MapController. Any other id opens a place detail dialog from a SearchParkingFragment, using the
 * search state current when invoke runs.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.PlaceDetailOpenedEvent
import app.fragment.showDialog as showChildDialog
import app.map.MapController
import app.map.MapOverlayOptions
import app.mapcamera.CameraMoveCallback
import app.searchparking.PlaceDetailActionListener
import app.searchparking.ui3.PlaceDetailFragment as PlaceDetailDialog
import app.searchparking.ui3.SearchParkingFragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.soldevex.feature.searchparking.data.model.SearchQuery as SearchParkingState

/**
 * Dispatcher for lambdas where a single instance can be bound to different data.
 *
 * The receivers and parameters are passed to the constructor and [id] selects the body that `invoke` runs.
 */
internal class LambdaDispatcher(
    private val id: Int,
    private val target: Any?,
    private val payload: Any?
) : Function0<Any?> {
    /**
     * Each branch assumes target and payload were bound with the types it casts to. A mismatch throws
     * ClassCastException when invoke runs, not when the dispatcher is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (id) {
            5 -> {
                val controller = target as MapController
                val map = controller.googleMap
                val options = payload as MapOverlayOptions
                val callback = options.callback
                // Without a map, onCancel is posted to the main handler, so the caller hears about
                // it asynchronously, and hasPendingCameraUpdate is left unchanged.
                if (map == null) {
                    CameraMoveCallback.mainHandler.post { callback.onCancel() }
                } else {
                    val latLng = options.latLng
                    // Options are tried in order. A latLng with zoom above -1 gives newLatLngZoom.
                    // A latLng alone gives newLatLng, which keeps the current zoom. Otherwise
                    // bounds with padding above -1 are used, else there is no update. For example,
                    // latLng null, bounds set and padding 0 gives newLatLngBounds(bounds, 0),
                    // while padding -1 gives null.
                    val update: CameraUpdate? = if (latLng != null && options.zoom > -1.0f) {
                        CameraUpdateFactory.newLatLngZoom(latLng, options.zoom)
                    } else if (latLng != null) {
                        CameraUpdateFactory.newLatLng(latLng)
                    } else {
                        val bounds = options.bounds
                        if (bounds != null && options.padding > -1) {
                            CameraUpdateFactory.newLatLngBounds(bounds, options.padding)
                        } else {
                            null
                        }
                    }
                    // With no update, the camera stays where it is, the callback is never called
                    // and the pending flag keeps its value.
                    if (update != null) {
                        // Only the animated path hands the callback to the map, with a 500 ms
                        // duration; moveCamera never calls it.
                        if (options.animate) {
                            map.animateCamera(update, 500, callback)
                        } else {
                            map.moveCamera(update)
                        }
                        // Cleared as soon as the move starts, not when an animation finishes.
                        controller.hasPendingCameraUpdate = false
                    }
                }
                Unit
            }
            else -> {
                // Search times and destination are both read from the state value at the moment of
                // the click.
                val state = payload as MutableState<SearchParkingState>
                val searchTimes = state.value.searchTimes
                val destination = state.value.destination
                val fragment = target as SearchParkingFragment
                val listener = PlaceDetailActionListener(fragment)
                val dialog = PlaceDetailDialog()
                dialog.arguments = bundleOf(
                    "KEY_SEARCH_TIMES" to searchTimes,
                    "KEY_PLACE_ITEM" to destination
                )
                dialog.actionListener = listener
                // The dialog's simple class name is used as its tag, and it is shown through the
                // fragment's parentFragmentManager.
                val simpleName = PlaceDetailDialog::class.java.simpleName
                showChildDialog(fragment, dialog, simpleName, fragment.parentFragmentManager)
                // The analytics event is tracked after the dialog has been shown.
                fragment.searchParkingViewModel.analytics.track(PlaceDetailOpenedEvent(4))
                Unit
            }
        }
}
