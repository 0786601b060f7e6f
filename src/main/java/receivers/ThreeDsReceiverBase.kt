package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import app.di2.AppComponent
import com.soldevex.feature.usermanagement.manager.SmsRetrieverBroadcastReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Injection base of the SMS retriever receiver: on its first broadcast it sets the receiver's fields
 * from the root component, then the subclass handles the event.
 */
abstract class ThreeDsReceiverBase : BroadcastReceiver() {

    @Volatile
    private var injected = false
    private val injectedLock = Any()

    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectedLock) {
                if (!injected) {
                    val component = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent
                    (this as SmsRetrieverBroadcastReceiver).phoneVerificationController =
                        component.smsNotificationCoordinator.get()
                    injected = true
                }
            }
        }
    }
}
