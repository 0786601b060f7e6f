/*
 * Top-level checkout composable: it sets the status bar to the secondary brand colour, then lays
 * out a Scaffold on the primary brand colour and passes the Scaffold's inner padding down to the
 * screen content.
 */
package com.soldevex.checkout.ui.view

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import app.ui.effects.applyStatusBarColor
import app.checkout.ui.Colors.brandPrimary
import app.checkout.ui.Colors.brandSecondary

@Composable
internal fun CheckoutHostContent(activity: CheckoutActivity) {
    val view = LocalView.current
    val mainBackgroundColor = brandSecondary
    applyStatusBarColor(activity, view, mainBackgroundColor)

    Scaffold(containerColor = brandPrimary) { paddingValues ->
        CheckoutScreenContent(activity, paddingValues)
    }
}
