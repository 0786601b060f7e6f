/*
 * Hosts the checkout form in Compose and returns what the user typed to the activity that started
 * it. As fields are edited, the Compose content calls the three change handlers, which keep the
 * latest text in plain fields. Confirming calls onCheckoutAction, which packs those fields into
 * the result Intent and finishes. The injected error dialog controller is bound to this activity's
 * lifecycle before the content is set.
 */
package com.soldevex.checkout.ui.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.checkout.CheckoutInjectableActivity as CheckoutBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.di2.ListingDependencies
import app.ui6.ErrorDialogController
import javax.inject.Inject
import logging.AppLogger
import theme.AppTheme

@AndroidEntryPoint
class CheckoutActivity : CheckoutBaseActivity() {

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    @Inject
    lateinit var coreNavigation: ListingDependencies

    /** Unit, bay and number entered on the checkout form, handed back when the checkout is confirmed. */
    var unit: String = ""
    var bay: String = ""
    var number: String = ""

    fun onUnitChange(unit: String) {
        this.unit = unit
    }

    fun onBayChange(bay: String) {
        this.bay = bay
    }

    fun onNumberAction(number: String) {
        this.number = number
    }

    /** Ends the checkout with [resultCode], handing the entered unit, bay and number back to the caller. */
    fun onCheckoutAction(resultCode: Int) {
        setResult(
            resultCode,
            Intent().putExtra("unit", unit).putExtra("bay", bay).putExtra("number", number),
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is logged here; every other result stops at the base class.
        if (requestCode == 100) {
            AppLogger.debug("Sam: onActivityResult")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle is assigned before the controller is registered, so the controller already
        // holds it when the catch-up lifecycle callbacks arrive during addObserver.
        dialogHandler.lifecycle = lifecycle
        lifecycle.addObserver(dialogHandler)

        setContent {
            AppTheme {
                CheckoutHostContent(this@CheckoutActivity)
            }
        }
    }
}
