package com.soldevex

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * What a job's test does first, as on a fresh device: the backend stand-in on 127.0.0.1 (the settings
 * app.api.baseUrl and app.referral.baseUrl point the app and the referral partner's API at it), Firebase started,
 * location granted. Run the test class with StartTest.PlayServicesPresent among its shadows.
 */
object AppRun {
    private var backend: BackendServer? = null

    fun start(): SoldeVexApplication {
        if (backend == null) {
            backend = BackendServer.start(0)
            System.setProperty("app.api.baseUrl", backend!!.baseUrl())
            System.setProperty("app.referral.baseUrl", backend!!.baseUrl())
        }
        val app = ApplicationProvider.getApplicationContext<SoldeVexApplication>()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // Crashlytics' handler ends the JVM on an uncaught error: the test is to see the error instead.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == Looper.getMainLooper().thread) throw e else e.printStackTrace() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The payment SDK's configuration, as the app's start-up would set it (like Firebase above): no start-up
        // code in the tree sets it, and the checkout screens read it. A test key: no call leaves the device.
        com.stripe.android.PaymentConfiguration.init(app, "pk_test_checkout_stand_in")
        return app
    }

    fun backend(): BackendServer = backend!!
}
