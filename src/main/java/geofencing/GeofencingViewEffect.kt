/*
 * Decides from the tracked location permission whether to start geofencing, flag the explanation
 * popup or request the permission. A grant starts geofencing on the view model's scope. A denial
 * that needs a rationale sets shouldShowPopup only when all foreground permissions are granted,
 * the popup was not shown before and the SDK is Q or later.
 */
package geofencing

import app.analytics4.HighlightModuleEvents
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import app.geofencing.GeofencingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
suspend fun GeofencingViewEffect(
    permissionState: PermissionState,
    viewModel: GeofencingViewModel,
    permissionsHandler: MultiplePermissionsState
) {
    if (permissionState.status.isGranted) {
        // Launched in viewModelScope so it is not cancelled when the calling LaunchedEffect
        // restarts.
        viewModel.viewModelScope.launch { viewModel.startGeofencing() }
        return
    }

    if (permissionState.status.shouldShowRationale) {
        // Only continue once every foreground location permission is granted
        if (permissionsHandler.permissions.filter { !it.status.isGranted }.isNotEmpty()) {
            return
        }

        if (viewModel.preferenceStorage.hasShownGeofencingPopup()) {
            return
        }

        if (viewModel.androidVersionProvider.getSdkVersion() < Build.VERSION_CODES.Q) {
            return
        }

        viewModel.ampli.track(HighlightModuleEvents(0))
        viewModel.stateFlow.update { it.copy(shouldShowPopup = true) }
        return
    }

    // The permission is neither granted nor due a rationale, so the request is launched directly.
    permissionState.launchPermissionRequest()
}
