package app.activityresult

import android.os.RemoteException
import logging.AppLogger
import app.map.MapController
import com.google.firebase.perf.metrics.Trace
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Zero-argument callback that runs one of several actions on [target], selected by [kind].
 */
class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    /**
     * Always returns Unit; the target is cast by kind, so a target of the wrong type makes the
     * cast throw.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Only kind 7 stops a Trace; every other kind treats target as a MapController.
            7 -> {
                (target as Trace).stop()
                Unit
            }
            else -> {
                val controller = target as MapController
                try {
                    val map = controller.googleMap
                    // A null map leaves the call doing nothing.
                    if (map != null) {
                        try {
                            map.isMyLocationEnabled = true
                        } catch (e: RemoteException) {
                            // The rewrapped exception is not a SecurityException, so it escapes
                            // the outer catch.
                            throw RuntimeRemoteException(e)
                        }
                    }
                } catch (e: SecurityException) {
                    // A SecurityException is logged and swallowed, so the caller still gets Unit.
                    AppLogger.log("MapsController", e.toString())
                }
                Unit
            }
        }
    }
}
