package app.listeners

import advertising.logException
import com.google.android.gms.tasks.OnFailureListener

/** Reports a failed Play services task (e.g. adding geofences) as a logged exception. */
class FailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        logException(e)
    }
}
