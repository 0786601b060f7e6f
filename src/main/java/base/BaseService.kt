package base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.services.ActiveBookingServiceInjector
import com.soldevex.data.manager.service.ActiveBookingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Injection base of the ongoing-booking service (a started, unbound service): its fields are injected once
 * in onCreate, before super.onCreate; [serviceScope] runs its work on the main thread and ends with the service.
 */
abstract class BaseService : Service(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as ActiveBookingServiceInjector).injectActiveBookingService(this as ActiveBookingService)
        }
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }
}
