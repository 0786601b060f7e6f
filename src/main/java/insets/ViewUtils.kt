package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Pads edge-to-edge screens clear of the system bars. */
object ViewUtils {

    /** The app bar keeps its own top padding plus the status bar's height. */
    fun View.applyAppBarInsets() {
        val top = paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            view.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
    }

    /** The content keeps its own bottom padding plus the navigation bar's height. */
    fun View.applyContentInsets() {
        val bottom = paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
    }
}
