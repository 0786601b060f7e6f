package injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di2.AppComponent
import com.soldevex.geofencing.LocationGeofencingBroadcastReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * The injecting base of the location geofence receiver (its one subclass): the system creates the
 * receiver without dependencies, so its fields are filled from the application's singleton
 * component on the first broadcast it receives, once.
 */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {

    @Volatile
    private var injected = false
    private val injectedLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) synchronized(injectedLock) {
            if (!injected) {
                val component = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent
                val receiver = this as LocationGeofencingBroadcastReceiver
                receiver.analytics = component.analytics.get()
                receiver.ampli = component.ampli.get()
                receiver.preferenceStorage = component.preferenceStorage.get()
                injected = true
            }
        }
    }
}
