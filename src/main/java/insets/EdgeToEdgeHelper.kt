package insets

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets an activity's content draw behind the status and navigation bars; the screens then pad
 * themselves with the window insets they receive.
 */
object EdgeToEdgeHelper {
    fun enable(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
