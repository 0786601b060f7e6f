package sf

import advertising.AsyncRunner

/**
 * Runs short background work (cache reads) off the calling thread, one task after another on the
 * app's serial executor.
 */
object BackgroundExecutor {

    fun execute(task: Runnable) {
        AsyncRunner.executeSerial { task.run() }
    }
}
