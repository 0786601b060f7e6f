// Stand-in for the device's advertising-id client (a Google Play services device service that no
// registry here serves and that cannot run here): it connects to nothing and reports no id.
package adid

import android.content.Context

class AdIdProvider(val context: Context, val timeoutMillis: Long, val requireServices: Boolean) {
    /** The advertising id as the service reports it; null when the device has none. */
    class Info(val advertisingId: String?)

    fun start(blocking: Boolean) {}

    fun fetchInfo(): Info = Info(null)
}
