/*
 * Shows a non-interactive Google map thumbnail centred on one coordinate with a single marker, and
 * keeps the underlying MapView in step with the host lifecycle. LocationMap turns the Place vector
 * icon into a marker bitmap and creates a MapView for the given coordinates. It configures the map
 * once the map is ready, then hands the view to AndroidView. MapViewLifecycle forwards lifecycle
 * events to that view and destroys it when it leaves the composition. Changing latitude or
 * longitude throws the whole view away and builds a new one.
 */
package app.maps2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import android.os.Bundle
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MarkerOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place

@Composable
fun LocationMap(
    modifier: Modifier,
    latitude: Double,
    longitude: Double,
    locationName: String,
    onMapClick: () -> Unit
) {
    val density = LocalDensity.current
    val markerPainter = rememberVectorPainter(Icons.Filled.Place)
    // Renders the vector icon at 1.5x its default size into a bitmap for the map marker.
    val markerIcon = remember(markerPainter) {
        // Example: the Place icon is 24dp by default, so 24 × 1.5 = 36dp, which is 72 px at
        // density 2.0.
        val width = with(density) { (Icons.Filled.Place.defaultWidth * 1.5f).roundToPx() }
        val height = with(density) { (Icons.Filled.Place.defaultHeight * 1.5f).roundToPx() }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val size = Size(width.toFloat(), height.toFloat())
        // The Compose canvas wraps an Android canvas backed by the bitmap, so drawing the painter
        // writes the icon's pixels into the bitmap.
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(android.graphics.Canvas(bitmap)), size) {
            with(markerPainter) { draw(size) }
        }
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The click listener reads this state when a tap happens, so a new onMapClick lambda takes
    // effect without recreating the map.
    val currentOnMapClick = rememberUpdatedState(onMapClick)
    // Keying on the coordinates disposes the old MapView (through MapViewLifecycle) and creates a
    // fresh one whenever the location changes.
    key(latitude, longitude) {
        val location = LatLng(latitude, longitude)
        val mapView = remember {
            // The camera is set through the options, so the map opens already centred at zoom 9
            // with no later camera move.
            MapView(context, GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(location, 9f))).apply {
                // This runs once the map is ready and uses the location, icon and title captured
                // when the view was created.
                getMapAsync { map ->
                    with(map.uiSettings) {
                        isCompassEnabled = false
                        isIndoorLevelPickerEnabled = false
                        isMapToolbarEnabled = false
                        isMyLocationButtonEnabled = false
                        isRotateGesturesEnabled = false
                        isScrollGesturesEnabled = false
                        isTiltGesturesEnabled = false
                        isZoomControlsEnabled = false
                        isZoomGesturesEnabled = false
                    }
                    // The style hides points of interest and transit features to keep the
                    // thumbnail plain.
                    map.setMapStyle(
                        MapStyleOptions(
                """[
    {
        "featureType": "poi",
        "stylers": [{ "visibility": "off" }]
    },
    {
        "featureType": "transit",
        "stylers": [{ "visibility": "off" }]
    }
]"""
                        )
                    )
                    map.addMarker(MarkerOptions().position(location).icon(markerIcon).title(locationName))
                    map.setOnMapClickListener { currentOnMapClick.value() }
                }
            }
        }
        // The map view follows the screen's lifecycle; it is destroyed when it leaves the
        // composition.
        MapViewLifecycle(lifecycle, mapView)
        // The factory returns the remembered instance, so the same MapView that MapViewLifecycle
        // drives is the one shown.
        AndroidView(modifier = modifier, factory = { mapView })
    }
}

/** Drives [mapView] by [lifecycle] (create to stop) and destroys it when it leaves the composition. */
@Composable
fun MapViewLifecycle(lifecycle: Lifecycle, mapView: MapView) {
    DisposableEffect(lifecycle, mapView) {
        // Adding an observer replays the events up to the current state, so a view composed on a
        // resumed screen receives create, start and resume in order; ON_DESTROY and other events
        // are ignored here because onDispose handles destruction.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // An empty Bundle means no saved map state is restored.
                Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed before destroying the view, so no later event reaches a
            // destroyed MapView.
            lifecycle.removeObserver(observer)
            mapView.onDestroy()
        }
    }
}
