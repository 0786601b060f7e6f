/*
 * Shows nothing unless the view model's state has geofencing enabled, and otherwise manages the
 * location permission geofencing needs. On Android Q and later the tracked permission is
 * background location, and its result is reported to the view model; older versions track fine
 * location instead. Each change in that permission's granted status reruns GeofencingViewEffect,
 * which may start geofencing or raise the popup flag. While that flag is set, a confirmation
 * dialog lets the user request the permission or dismiss it.
 */
package geofencing

import com.soldevex.jp.R

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import dialogs.ShowConfirmationDialog
import app.geofencing.GeofencingViewModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GeofencingView(
    viewModel: GeofencingViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()

    // Returning early also skips all permission state setup, so nothing is requested while
    // geofencing is disabled.
    if (!state.isGeofencingEnabled) {
        return
    }

    val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        rememberPermissionState(
            ACCESS_BACKGROUND_LOCATION,
            onPermissionResult = { isGranted -> viewModel.onBackgroundLocationPermissionResult(isGranted) }
        )
    } else {
        rememberPermissionState(ACCESS_FINE_LOCATION)
    }

    // These foreground permissions are only read by the effect, to check whether each is granted.
    val permissionRequester = rememberMultiplePermissionsState(
        permissions = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
    )
    val isPermissionGranted = permissionState.status.isGranted

    // Keyed on the granted flag, so the effect runs at first composition and again each time that
    // flag flips.
    LaunchedEffect(isPermissionGranted) {
        GeofencingViewEffect(
            permissionState,
            viewModel,
            permissionRequester,
        )
    }

    if (state.shouldShowPopup) {
        ShowConfirmationDialog(
            title = stringResource(R.string.location_permission_title),
            message = stringResource(R.string.location_permission_message),
            confirmationButtonTitle = stringResource(R.string.ok),
            dismissButtonTitle = stringResource(R.string.back),
            onConfirmation = {
                permissionState.launchPermissionRequest()
            },
            onCancel = {
                viewModel.onGeofencingPopupDismissed()
            }
        )
    }
}
