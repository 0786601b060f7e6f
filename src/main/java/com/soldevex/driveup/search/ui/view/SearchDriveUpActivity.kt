/*
 * Hosts the drive-up search screen: it enables edge-to-edge drawing, ties the injected error
 * dialog controller to the activity lifecycle, then hands Compose content to
 * SearchDriveUpRootContent. The composables below receive this activity and reach the injected
 * fields through it, so those fields act as the screen's shared collaborators.
 */
package com.soldevex.driveup.search.ui.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import driveup.checkout.DriveUpCheckoutNavigator
import app.registration.screen.LocalResources
import app.dispatch.InjectableActivity
import app.ui6.ErrorDialogController
import app.camera3.FeatureFlagSource
import app.location.LocationProvider
import app.inject.ReservationNavigationImpl
import insets.EdgeToEdgeHelper
import javax.inject.Inject

class SearchDriveUpActivity : InjectableActivity() {

    @Inject
    lateinit var viewModel: DriveUpCheckoutNavigator

    @Inject
    lateinit var tracker: FeatureFlagSource

    @Inject
    lateinit var navigator: ReservationNavigationImpl

    @Inject
    lateinit var eventHandler: LocationProvider

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(window)

        // The controller gets the lifecycle before it is registered as an observer, and the same
        // instance is provided to the composition as LocalResources, so screens below report
        // errors through it.
        dialogHandler.lifecycle = lifecycle
        lifecycle.addObserver(dialogHandler)

        setContent {
            CompositionLocalProvider(
                LocalResources provides dialogHandler,
            ) {
                SearchDriveUpRootContent(this@SearchDriveUpActivity)
            }
        }
    }
}
