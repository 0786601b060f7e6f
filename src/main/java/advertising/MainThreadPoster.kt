package advertising

import android.os.Handler
import android.os.Looper

class MainThreadPoster {
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    inner class Task2(val runnable: Runnable)

    /** The main-thread handler that work is posted to. */
    val handler: Handler get() = mainHandler

    /** A runnable posted to [handler]; cancel removes it if it has not run yet. */
    inner class Task(val runnable: Runnable) {
        fun cancel() {
            mainHandler.removeCallbacks(runnable)
        }
    }
}
