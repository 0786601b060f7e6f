/*
 * On each timer firing, posts the Runnable to the owner scheduler's handler, so it runs on that
 * handler's thread.
 */
package advertising

import java.util.TimerTask

 class HandlerTask(private val owner: MainHandler.TimerScheduler, private val runnable: Runnable) : TimerTask()
{
    override fun run() = when {
        owner.handler.post(runnable) -> {
        }
        else -> {
        }
    }
}
