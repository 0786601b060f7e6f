package advertising

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class MainHandler {
    val mainHandler = Handler(Looper.getMainLooper())

    class TimerScheduler(val handler: Handler) {
        // Each scheduler owns its own Timer thread. pendingTask holds only the most recently
        // scheduled task.
        val timer = Timer()
        var pendingTask: TimerTask? = null

        // Posts the task to the handler right away and then once every second
        fun scheduleRepeating(task: Runnable) {
            pendingTask = HandlerTask(this, task)
            timer.schedule(pendingTask, 0, 1000)
        }
    }
}
