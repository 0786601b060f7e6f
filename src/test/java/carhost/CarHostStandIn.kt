package carhost

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import androidx.car.app.versioning.CarAppApiLevels
import androidx.car.app.CarAppService
import androidx.car.app.HandshakeInfo
import androidx.car.app.IAppHost
import androidx.car.app.IAppManager
import androidx.car.app.ICarApp
import androidx.car.app.ICarHost
import androidx.car.app.IOnDoneCallback
import androidx.car.app.ISurfaceCallback
import androidx.car.app.model.Template
import androidx.car.app.model.TemplateWrapper
import androidx.car.app.serialization.Bundleable
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test stand-in of an Android Auto car host (no car host runs here): it binds a CarAppService the
 * way a host does, through the car app library's binder (handshake, create, start, resume), and
 * reads back the template of the screen on top, as the host would to draw it.
 */
class CarHostStandIn(
    private val serviceClass: Class<out CarAppService>,
    private val hostPackage: String = ApplicationProvider.getApplicationContext<Context>().packageName,
) {
    /** Toasts the app asked the host to show, in order. */
    val toasts = mutableListOf<CharSequence>()

    /** How often the app asked the host to redraw. */
    var invalidations = 0
        private set

    lateinit var service: CarAppService
        private set

    private lateinit var carApp: ICarApp

    private val appHost = object : IAppHost.Stub() {
        override fun invalidate() {
            invalidations++
        }

        override fun showToast(text: CharSequence, duration: Int) {
            toasts.add(text)
        }

        override fun setSurfaceCallback(callback: ISurfaceCallback?) = Unit
        override fun sendLocation(location: android.location.Location?) = Unit
        override fun showAlert(alert: Bundleable?) = Unit
        override fun dismissAlert(alertId: Int) = Unit
        override fun openMicrophone(request: Bundleable?): Bundleable? = null
    }

    private val carHost = object : ICarHost.Stub() {
        override fun startCarApp(intent: Intent?) = Unit
        override fun getHost(type: String): IBinder? = if (type == "app") appHost.asBinder() else null
        override fun finish() = Unit
    }

    /**
     * Binds the service and brings its session to the resumed state; fails if the app refuses the host.
     * [beforeSession] runs once the service is created, before the host's handshake; [beforeResume] once the
     * session is started, before the host resumes it.
     */
    fun connect(beforeSession: () -> Unit = {}, beforeResume: () -> Unit = {}): CarHostStandIn {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(CarAppService.SERVICE_INTERFACE).setClassName(context, serviceClass.name)
        service = Robolectric.buildService(serviceClass, intent).create().get()
        beforeSession()
        carApp = ICarApp.Stub.asInterface(service.onBind(intent))
        call { carApp.onHandshakeCompleted(Bundleable.create(HandshakeInfo(hostPackage, CarAppApiLevels.getLatest())), it) }
        call { carApp.onAppCreate(carHost, intent, context.resources.configuration, it) }
        call { carApp.onAppStart(it) }
        beforeResume()
        call { carApp.onAppResume(it) }
        return this
    }

    /** The template of the screen on top, as the host gets it. */
    fun template(): Template {
        val manager = call { carApp.getManager("app", it) }
        val appManager = manager as? IAppManager ?: IAppManager.Stub.asInterface(manager as IBinder)
        return (call { appManager.getTemplate(it) } as TemplateWrapper).template
    }

    /** Presses the car's back button. */
    fun back() {
        val manager = call { carApp.getManager("app", it) }
        val appManager = manager as? IAppManager ?: IAppManager.Stub.asInterface(manager as IBinder)
        call { appManager.onBackPressed(it) }
    }

    /** Runs pending work on the main thread (the app's screens and live data run there). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun call(request: (IOnDoneCallback) -> Unit): Any? {
        var result: Any? = null
        var failure: Any? = null
        var done = false
        request(object : IOnDoneCallback.Stub() {
            override fun onSuccess(response: Bundleable?) {
                result = response?.get()
                done = true
            }

            override fun onFailure(response: Bundleable?) {
                failure = response?.get()
                done = true
            }
        })
        idle()
        check(done) { "the car app did not answer" }
        if (failure != null) throw CarAppRefused(failure.toString())
        return result
    }

    /** The app answered the host with a failure (for example an unknown host). */
    class CarAppRefused(message: String) : RuntimeException(message)
}
