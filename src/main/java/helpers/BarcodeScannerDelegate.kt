package helpers

import app.format.CameraPermissionRequester

/**
 * A screen's barcode scan state: [navigator] opens the scanner (asking for the camera first when needed), and a
 * scanned or typed code goes to [resultCallback].
 */
class BarcodeScannerDelegate(
    val navigator: CameraPermissionRequester,
    var resultCallback: Callback?,
) {
    /** Receives the code of a finished scan. */
    interface Callback {
        fun onResult(barcode: String)
    }
}
