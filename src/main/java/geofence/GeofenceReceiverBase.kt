package geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import app.services.GeofenceReceiverInjector
import com.soldevex.feature.bookings.data.manager.BookingGeofenceBroadcastReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Injection base of the booking geofence receiver: on its first broadcast it injects the receiver
 * through the root component (as GeofenceReceiverInjector), then the subclass handles the event.
 */
abstract class GeofenceReceiverBase : BroadcastReceiver() {

    @Volatile
    private var injected = false
    private val injectedLock = Any()

    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
        inject(context)
    }

    protected fun inject(context: Context) {
        if (!injected) {
            synchronized(injectedLock) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as GeofenceReceiverInjector)
                        .injectBookingGeofenceBroadcastReceiver(this as BookingGeofenceBroadcastReceiver)
                    injected = true
                }
            }
        }
    }
}
