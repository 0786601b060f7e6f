package app.booking.ui

import advertising.logInfo
import advertising.logWarning
import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener of a Play services task; [kind] says what finished. Kind 10 (the only one
 * built) is the adding of the geofences in [target]: it logs how many were registered, or that
 * adding them failed.
 */
class EventRouter(@JvmField val kind: Int, @JvmField val target: Any?) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            else -> {
                val geofences = target as List<Geofence>
                if (task.isSuccessful) {
                    logInfo("Geofencing", "Added ${geofences.size} geofences")
                } else {
                    logWarning("Geofencing", "Adding ${geofences.size} geofences failed")
                }
            }
        }
    }
}
