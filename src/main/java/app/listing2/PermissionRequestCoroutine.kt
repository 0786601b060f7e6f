/*
 * Launches the request for the given permissions; results go to the launcher's registered
 * callback, not to this function.
 */
package app.listing2

import androidx.activity.result.ActivityResultLauncher

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun permissionRequestCoroutine(
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    permissions: Array<String>
) {
    permissionLauncher.launch(permissions)
}
