package systembars

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

/**
 * Replaces the translucent status bar flag with a transparent bar that the window draws itself,
 * so the content behind it shows through.
 */
fun Window.makeFlagsTransparent() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}
