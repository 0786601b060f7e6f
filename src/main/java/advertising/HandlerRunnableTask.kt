/*
 * On each timer firing, posts the TaskRunner to the owner scheduler's handler, so it runs on that
 * handler's thread.
 */
package advertising

import app.events.TaskRunner
import java.util.TimerTask

class HandlerRunnableTask(private val owner: MainHandler.TimerScheduler, private val task: TaskRunner) : TimerTask()
{
    override fun run() = when {
        owner.handler.post(task) -> {
        }
        else -> {
        }
    }
}
