package listeners

import advertising.logDebug
import advertising.logError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * A listener that the minified build merged under one name, picked by kind. Kind 6 is the splash's
 * listener on the installation-id task: it logs the id, or that none could be read.
 */
class Breakpoint(private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            logDebug("Installations", "Installation ID: ${task.result}")
        } else {
            logError("Installations", "Unable to get Installation ID")
        }
    }
}
