/*
 * A no-argument callback that asks the scan state's requester for camera access.
 */
package app.format

class CameraPermissionAction(
    private val scanState: ScanState
) : () -> Unit {
    override fun invoke() {
        val requester = scanState.requester
        requester.requestCameraPermission()
    }
}
