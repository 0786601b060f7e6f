/*
 * Shows an error placeholder under a status bar tinted to the Surface2 surface colour, routing
 * exit and retry back to the owning fragment.
 */
package com.soldevex.feature.searchparking.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import app.checkout.ui.Colors
import app.ui.effects.applyStatusBarColor
import app.ui.sections.errorPlaceholder

/**
 * Compose content of [MonthlyIntroFragment].
 */
@Composable
fun MonthlyIntroContent(
    monthlyIntroFragment: MonthlyIntroFragment,
    monthlyIntroView: ComposeView,
) {
    applyStatusBarColor(monthlyIntroFragment.requireActivity(), LocalView.current, Colors.Surface2.surface)
    // Exit finishes the fragment, while retry passes the hosting ComposeView to the fragment's
    // retry handler.
    errorPlaceholder(
        onExitRequested = monthlyIntroFragment::finish,
        onRetryRequested = { monthlyIntroFragment.onRetryClicked(monthlyIntroView) },
    )
}
