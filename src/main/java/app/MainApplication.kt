package app

import advertising.CrashlyticsLogTree
import android.app.Application
import logging.AppLogger

/**
 * Base of the application class. InjectingApplication, which extends it, sets the injected fields
 * before this onCreate runs.
 */
abstract class MainApplication : Application() {

    /**
     * Entry point of the singleton component for the application.
     */
    interface AppComponent

    override fun onCreate() {
        super.onCreate()
        // Log lines and errors logged anywhere in the app go to the crash reports.
        AppLogger.plant(CrashlyticsLogTree())
        // The payment SDK reads its configuration wherever a card is tokenised or a payment confirmed.
        com.stripe.android.PaymentConfiguration.init(this, app.ui4.EnvConfig.paymentsKey())
    }
}
