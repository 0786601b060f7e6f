/*
 * Hosts one Google MapView inside Compose, under a top bar with back and settings actions. The
 * view is remembered, so recompositions keep the same map instance. Its camera-idle listener reads
 * the latest bounds callback through an updated-state holder rather than the lambda captured when
 * the view was built. MapViewLifecycle receives the same remembered view that AndroidView embeds,
 * so both work on one instance.
 */
package app.routes

import app.maps2.MapViewLifecycle
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.jp.R

/**
 * The checkout flow's map route: a map whose visible area, each time the camera settles, is handed
 * to [onShowNearbyReservableSpaces]; a back action and a way to the app settings (for the location
 * permission). [onNavigationForward] takes a chosen listing and vehicle on to the checkout;
 * [onLoadEvent] and [onError] show the login-required and not-enough-room messages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapScreen(
    onNavigationBack: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onNavigationForward: (JpListing, Vehicle?) -> Unit,
    onLoadEvent: () -> Unit,
    onShowNearbyReservableSpaces: (LatLngBounds) -> Unit,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Without this holder, the listener (set up only once) would keep calling the first lambda
    // passed in, even after the caller recomposes with a new one.
    val currentOnShowNearby = rememberUpdatedState(onShowNearbyReservableSpaces)
    // Built once per composition, so the map and its listener survive recomposition.
    val mapView = remember {
        MapView(context).apply {
            // The listener can only be set once the map is ready, so it is installed inside the
            // async callback.
            getMapAsync { map ->
                map.setOnCameraIdleListener {
                    // Sends the visible region's bounds each time camera movement ends, whether
                    // the move came from the user or from code.
                    currentOnShowNearby.value(map.projection.visibleRegion.latLngBounds)
                }
            }
        }
    }
        MapViewLifecycle(lifecycle, mapView)
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onNavigationBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            },
            actions = {
                TextButton(onClick = onOpenAppSettings) {
                    // Opens the app settings, where the location permission can be granted.
                    Text(stringResource(R.string.location_permission_open_settings))
                }
            },
        )
        // The factory returns the remembered view instead of building a new one. weight(1f) gives
        // the map all the height left below the bar.
        AndroidView(modifier = Modifier.fillMaxWidth().weight(1f), factory = { mapView })
    }
}
