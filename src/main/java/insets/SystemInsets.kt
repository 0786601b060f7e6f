package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the system bar insets to [block] each time insets are applied to this view; the insets
 * themselves are passed on unchanged.
 */
fun View.doOnApplySystemInsets(block: (Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
        block(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
        windowInsets
    }
}
