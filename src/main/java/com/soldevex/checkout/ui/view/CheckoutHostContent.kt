package com.soldevex.checkout.ui.view

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import effects.applyStatusBarColor
import theme.brandPrimary
import theme.brandSecondary

@Composable
internal fun CheckoutHostContent(activity: CheckoutActivity) {
    val view = LocalView.current
    val mainBackgroundColor = brandSecondary
    activity.applyStatusBarColor(view, mainBackgroundColor)

    Scaffold(containerColor = brandPrimary) { paddingValues ->
        CheckoutScreenContent(activity, paddingValues)
    }
}
