package advertising

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class MainHandler {
    val mainHandler = Handler(Looper.getMainLooper())

    /** The main-thread handler, as the screens' timers take it. */
    val handler: Handler get() = mainHandler
    val scheduler: Handler get() = mainHandler

    /**
     * A once-a-second timer whose ticks run on [handler]'s thread; [job] is the scheduled task
     * (cancel it to stop the ticks), null until [start].
     */
    class Timer(handler: Handler) {
        private val timerScheduler = TimerScheduler(handler)
        var job: java.util.TimerTask? = null

        fun start(tick: () -> Unit) {
            timerScheduler.scheduleRepeating(Runnable { tick() })
            job = timerScheduler.pendingTask
        }
    }

    class TimerScheduler(val handler: Handler) {
        // All schedulers share one daemon Timer thread. pendingTask holds only the most recently
        // scheduled task.
        val timer = sharedTimer
        var pendingTask: TimerTask? = null

        // Posts the task to the handler right away and then once every second
        fun scheduleRepeating(task: Runnable) {
            pendingTask = HandlerTask(this, task)
            timer.schedule(pendingTask, 0, 1000)
        }

        private companion object {
            val sharedTimer = java.util.Timer(true)
        }
    }
}
