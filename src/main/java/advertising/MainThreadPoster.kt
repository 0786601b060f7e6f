package advertising

import android.os.Handler
import android.os.Looper

class MainThreadPoster {
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    inner class Task2(val runnable: Runnable)
}
