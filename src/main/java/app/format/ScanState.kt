/*
 * Shared scan session state: the permission requester, an optional result callback and a
 * processing flag.
 */
package app.format

class ScanState internal constructor(
    val requester: CameraPermissionRequester
) {
    var resultCallback: ResultCallback? = null
    var processing = false

    interface ResultCallback {
        fun onResult(result: String)
    }
}
