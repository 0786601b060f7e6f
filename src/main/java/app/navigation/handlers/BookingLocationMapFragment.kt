/*
 * Shows a booking's listing location on a styled map. Once the view exists, a coroutine suspends
 * until the map is ready, applies the style and turns off most map controls. If a booking was
 * assigned beforehand, it then draws a marker and centres the camera on the location at zoom 16.
 * MapReadyCallback turns the asynchronous map callback into that suspension point.
 */
package app.navigation.handlers

import com.soldevex.jp.R

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import advertising.logException

@AndroidEntryPoint
class BookingLocationMapFragment : SupportMapFragment() {

    private var googleMap: GoogleMap? = null
    /**
     * Read only once, after the map is ready, so it must be set before the view is created;
     * setting it later draws nothing new.
     */
    var booking: Booking? = null

    /**
     * All sides are zero, so the setPadding call below leaves the map's visible area unchanged.
     */
    private val mapPadding = Rect(0, 0, 0, 0)

    /**
     * Renders the drawable into a bitmap at its intrinsic size, since a marker icon is built from
     * a bitmap here; the !! throws if the resource is missing, and no marker is added when the
     * listing has no location.
     */
    private fun addBookingMarker(googleMap: GoogleMap, booking: Booking) {
        val context = requireActivity()
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_listing_marker)!!
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        drawable.draw(Canvas(bitmap))

        val latLng = booking.listing.location
        latLng?.let {
            val markerOptions = MarkerOptions()
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            markerOptions.position(it)

            googleMap.addMarker(markerOptions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenCreated {
            // Waits until onMapReady resumes it; if the view's lifecycle ends first, the scope is
            // cancelled and the wait is abandoned.
            val map = suspendCancellableCoroutine<GoogleMap> { cont ->
                getMapAsync(MapReadyCallback(cont))
            }
            this@BookingLocationMapFragment.googleMap = map
            // A style that fails to load is logged, and the map keeps its default look.
            try {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
            } catch (e: Exception) {
                logException(e)
            }

            map.uiSettings.run {
                isCompassEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isMapToolbarEnabled = false
                isIndoorLevelPickerEnabled = false
                isZoomControlsEnabled = false
            }
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.isBuildingsEnabled = false

            booking?.let {
                addBookingMarker(map, it)
                map.setPadding(
                    mapPadding.left,
                    mapPadding.top,
                    mapPadding.right,
                    mapPadding.bottom
                )
                // The camera moves only when the listing has a location; otherwise it stays where
                // the map started.
                it.listing.location?.let { location ->
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f))
                }
            }
        }
    }

    class MapReadyCallback(
        private val continuation: CancellableContinuation<GoogleMap>
    ) : OnMapReadyCallback {
        /**
         * Hands the ready map back to the coroutine suspended in onViewCreated.
         */
        override fun onMapReady(map: GoogleMap) {
            continuation.resume(map)
        }
    }
}
