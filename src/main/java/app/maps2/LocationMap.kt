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
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import ui.MapMarkerIcon

@Composable
fun LocationMap(
    modifier: Modifier,
    latitude: Double,
    longitude: Double,
    locationName: String,
    onMapClick: () -> Unit
) {
    val density = LocalDensity.current
    val markerPainter = rememberVectorPainter(MapMarkerIcon)
    // Renders the vector icon at 1.5x its default size into a bitmap for the map marker.
    val markerIcon = remember(markerPainter) {
        // Scales the icon's own size by 1.5 before converting to pixels. For example, a 24 dp
        // default at density 2.0 gives 36 dp, which is 72 px.
        val width = with(density) { (MapMarkerIcon.defaultWidth * 1.5f).roundToPx() }
        val height = with(density) { (MapMarkerIcon.defaultHeight * 1.5f).roundToPx() }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val size = Size(width.toFloat(), height.toFloat())
        // The vector painter is drawn into the bitmap because a map Marker takes a
        // BitmapDescriptor, not a Compose painter.
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(android.graphics.Canvas(bitmap)), size) {
            with(markerPainter) { draw(size) }
        }
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // All controls and gestures are off, so the map stays a static preview that only reports taps.
    val mapSettings = remember {
        MapUiSettings(
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        )
    }
    // Remembered camera and marker state only use their initial values on first composition.
    // Keying on the coordinates recreates them when the location changes.
    key(latitude, longitude) {
        val location = LatLng(latitude, longitude)
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(location, 9f)
        }
        val markerState = rememberMarkerState(position = location)

        // Style JSON hides points of interest and transit features so only the marker stands out.
        val mapProperties = MapProperties(
            isMyLocationEnabled = false,
            mapStyleOptions = MapStyleOptions(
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
        GoogleMap(
            modifier = modifier,
            cameraPositionState = cameraPositionState,
            googleMapOptionsFactory = { GoogleMapOptions() },
            properties = mapProperties,
            uiSettings = mapSettings,
            onMapClick = { onMapClick() }
        ) {
            Marker(state = markerState, icon = markerIcon, title = locationName)
        }
    }
}
