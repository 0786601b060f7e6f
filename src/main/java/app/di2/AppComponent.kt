package app.di2

import app.location2.ProviderChangeReceiver
import app.ui4.EnvConfig
import com.soldevex.SoldeVexApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import android.content.Context

/**
 * The root singleton component: it creates the application-wide objects and hands them to the
 * activity, view model, fragment and service components.
 *
 * A binding is one line: [singleton] keeps one instance for the life of the application, [factory]
 * creates a new instance on every get(). Bindings may read each other; a singleton is created on
 * its first get().
 */
class AppComponent(val applicationContextModule: ApplicationContextModule) : ApplicationComponentBase() {
    /** The same module, under the name the view model component reads it by. */
    val module: ApplicationContextModule get() = applicationContextModule

    /** The application, as the constructors that take it expect it. */
    val application: InjectingApplication
        get() = applicationContextModule.applicationContext as InjectingApplication

    // Environment
    val envConfigProvider: Provider<EnvConfig> = singleton { EnvConfig.fromSettings() }

    override fun injectApplication(application: SoldeVexApplication) {
        // The application declares no injected fields.
    }

    override fun retainedComponentBuilder(): ActivityRetainedCBuilder = ActivityRetainedCBuilder(this)

    override fun serviceComponentBuilder(): ServiceCBuilder = ServiceCBuilder(this)

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun inject(receiver: ProviderChangeReceiver) {
        receiver.appLocationManager = locationManager.get()
        receiver.carAndVoicePreferencesUtil = profileSettings.get()
    }

    companion object {
        /** A binding that creates its instance on the first get() and returns it from then on. */
        fun <T> singleton(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

        /** A binding that creates a new instance on every get(). */
        fun <T> factory(create: () -> T): Provider<T> = Provider { create() }
    }
}

/** The application context that Hilt's module holds. */
val ApplicationContextModule.applicationContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
