package app.mapcamera

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap

/** Hears the end of an animated camera move: [onFinished] when it arrives, [onCancelled] when it is cut short. */
open class CameraMoveCallback(
    private val onFinished: () -> Unit = {},
    private val onCancelled: () -> Unit = {}
) : GoogleMap.CancelableCallback {
    override fun onFinish() = onFinished()

    override fun onCancel() = onCancelled()

    companion object {
        /** A move asked for before the map exists is cancelled through this handler, not inline. */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
