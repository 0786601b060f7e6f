/*
 * Requests fine location permission when the composable appears, then reacts to each permission
 * status change. Once granted, it checks through Play services whether device location settings
 * meet the request, and reports the result via onPermissionGranted or onRequestLocationResolution.
 * If a rationale should be shown, remembered state raises a confirmation dialog whose confirm
 * button calls onOpenSettings.
 */
package app.location3

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import app.card.showConfirmationDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.TaskExecutors

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequireLocationAccess(
    onPermissionGranted: () -> Unit,
    onOpenSettings: () -> Unit,
    onRequestLocationResolution: (ResolvableApiException) -> Unit,
) {
    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val context = LocalContext.current
    val showRationaleDialog = remember { mutableStateOf(false) }
    // The Unit key runs this once per entry into composition, so recompositions do not repeat the
    // system prompt.
    LaunchedEffect(Unit) {
        permissionState.launchPermissionRequest()
    }
    // Keyed on status so it reruns after each prompt answer; a denial without rationale matches
    // neither branch and does nothing.
    LaunchedEffect(permissionState.status) {
        when {
            permissionState.status.isGranted -> {
                val client = LocationServices.getSettingsClient(context)
                // High accuracy priority, 10 second interval
                val locationRequest: LocationRequest =
                    LocationRequest.Builder(100, 10000L).build()
                val settingsRequest: LocationSettingsRequest =
                    LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build()
                val locationSettingsResponseTask = client.checkLocationSettings(settingsRequest)
                // The success callback runs on the main thread, where the caller's callback can
                // update UI state.
                locationSettingsResponseTask.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD
                ) { onPermissionGranted() }
                // Only a ResolvableApiException reaches the caller; other failures produce no
                // callback.
                locationSettingsResponseTask.addOnFailureListener { exception ->
                    if (exception is ResolvableApiException) {
                        onRequestLocationResolution(exception)
                    }
                }
            }

            permissionState.status.shouldShowRationale -> {
                showRationaleDialog.value = true
            }
        }
    }
    // Both buttons clear the flag, hiding the dialog on the next recomposition.
    if (showRationaleDialog.value) {
        showConfirmationDialog(
            dialogTitle = stringResource(R.string.dialog_enable_location_access_title),
            dialogMessage = stringResource(R.string.dialog_location_permission_message),
            positiveButtonText = stringResource(R.string.dialog_open_button),
            negativeButtonText = stringResource(R.string.cancel),
            onConfirm = {
                showRationaleDialog.value = false
                onOpenSettings()
            },
            onDismiss = { showRationaleDialog.value = false },
        )
    }
}
