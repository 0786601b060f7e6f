package advertising

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Internal API responsible for handling async operation.
 *
 * For serial tasks, executeSerial is used that uses a single thread;
 * runOnMainThread: to run something on the main thread
 */
object AsyncRunner {

    @JvmField
    val serialExecutor = SingleThreadExecutorHolder(Executors.newSingleThreadExecutor())

    fun executeSerial(task: () -> Any?) {
        // One shared thread runs tasks in submission order; a blocked task delays all later ones.
        serialExecutor.executor.execute { task.invoke() }
    }

    fun runOnMainThread(task: () -> Any?) {
        val isMainThread = Looper.getMainLooper().thread == Thread.currentThread()
        // Runs inline on the main thread; otherwise it is posted and runs later.
        if (isMainThread) task.invoke() else Handler(Looper.getMainLooper()).post { task.invoke() }
    }

}
