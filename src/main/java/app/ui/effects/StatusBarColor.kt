/*
 * Sets an activity's status bar to a given colour and turns off the light-status-bar appearance
 * through the compat insets controller.
 */
package app.ui.effects

import androidx.core.view.WindowInsetsControllerCompat
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun applyStatusBarColor(activity: ComponentActivity, view: View, color: Color) {
    activity.window.statusBarColor = color.toArgb()

    val currentWindow = activity.window
    // The compat controller picks the implementation for the running API level.
    val insetsController = WindowInsetsControllerCompat(currentWindow, view)
    // False means the bar background is treated as dark, so system icons are drawn light.
    insetsController.isAppearanceLightStatusBars = false
}
