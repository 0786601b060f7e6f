/*
 * Acts as a future resolver whose behaviour depends on the type code, and as an insets listener
 * that passes the view, the insets and the initial padding to a result callback, then returns the
 * insets unchanged.
 */
package app.tasks

import android.view.View
import app.camera2.LocationSession
import app.concurrent.FutureAdapter
import app.executors.CameraExecutors
import app.extensions.InitialPadding
import app.insets.InsetsListener
import app.insets.WindowInsetsData
import app.layout.ResultCallback
import java.util.concurrent.atomic.AtomicReference
import runner.task.ScreenFlashRunnable

class ViewCallbacks( val type: Int, val target: Any?, val payload: Any?) : FutureAdapter.Resolver,
                                                                         InsetsListener {

    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        return when (type) {
            0 -> {
                // Type 0 only stores the completer in the shared reference and returns a tag that
                // includes the request's hash code.
                val ip = target as ImageUrl
                (payload as AtomicReference<FutureAdapter.Completer>).set(completer)
                "SurfaceRequest-surface-recreation(" + ip.hashCode() + ")"
            }
            else -> {
                val screenFlash = target as LocationSession.ScreenFlash
                // Any other type queues the screen-flash work on the main thread and passes it the
                // shared reference and the completer.
                CameraExecutors.mainThread().execute(
                    ScreenFlashRunnable(
                        screenFlash, payload as AtomicReference<FutureAdapter.Completer>, completer, 5
                    )
                )
                "OnScreenFlashStart"
            }

        }
    }

    override fun onApplyInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        (target as ResultCallback).invoke(
            v, insets, payload as InitialPadding
        )
        return insets
    }

}
