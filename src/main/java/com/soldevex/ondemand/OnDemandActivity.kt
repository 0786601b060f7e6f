/*
 * Hosts the on-demand flow as a single Compose screen. Listing id and country code come from the
 * launching intent. The injected dialog controller is tied to the activity lifecycle and exposed
 * to composables through a composition local. The checkout Content composable gets the arguments
 * plus seven callbacks, each forwarding to a callback object built from a number and this
 * activity. The status bar colour is applied inside the themed host before Content is drawn.
 */
package com.soldevex.ondemand

import app.registration.screen.LocalResources as DialogHandlerLocal
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.activity.GeneratedComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import checkout.Content
import dagger.hilt.android.AndroidEntryPoint
import app.ui6.ErrorDialogController
import app.ui.effects.applyStatusBarColor
import app.inject.ReservationNavigationImpl
import javax.inject.Inject
import app.location.LocationProvider
import app.checkout.ui.Colors
import app.checkout.ui.ThemedContentHost
import app.routing.DispatchLambda
import app.callbacks.SwitchedFunction0
import app.callbacks.CallbackRouter
import app.callbacks.UiCallbackDispatcher
import app.callbacks.BackStackState
import app.checkout.DelegatingFunction1
import app.callbacks.UnaryCallbackDispatcher

@AndroidEntryPoint
class OnDemandActivity : GeneratedComponentActivity() {
    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var navigator: ReservationNavigationImpl

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The controller is registered as a lifecycle observer before any content is set, so it
        // receives this activity's lifecycle events.
        lifecycle.addObserver(dialogHandler)

        // An absent extra also yields -1, so Content receives null both for a missing extra and
        // for an explicit -1.
        val listingId = intent.getIntExtra("listing_id", -1)
        // This is null when the intent carries no country code, and it is passed on unchanged.
        val countryCode = intent.getStringExtra("country_code")

        setContent {
            // Composables below can read this same controller instance through the local, without
            // receiving it as a parameter.
            CompositionLocalProvider(DialogHandlerLocal provides dialogHandler) {
                ThemedContentHost.renderContent {
                    val systemUiController = LocalView.current
                    // Uses the current host view to set the status bar to the theme's surface
                    // colour.
                    applyStatusBarColor(this@OnDemandActivity, systemUiController, Colors.Surface2.surface)

                    // Each lambda creates a new callback object on every call and invokes it at
                    // once, passing through the argument if there is one.
                    Content(
                        // -1 means no listing was passed in
                        listingId.takeIf { it != -1 },
                        countryCode,
                        { DispatchLambda(12, this@OnDemandActivity)() },
                        { SwitchedFunction0(10, this@OnDemandActivity)() },
                        { CallbackRouter(17, this@OnDemandActivity)(it) },
                        { UiCallbackDispatcher(20, this@OnDemandActivity)(it) },
                        { BackStackState(12, this@OnDemandActivity)(it) },
                        { DelegatingFunction1(16, this@OnDemandActivity)(it) },
                        { UnaryCallbackDispatcher(16, this@OnDemandActivity)(it) },
                    )
                }
            }
        }
    }
}
