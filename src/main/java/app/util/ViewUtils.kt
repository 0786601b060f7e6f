package app.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.view.binding.applyTintedBackground
import insets.ViewUtils.applyAppBarInsets
import insets.ViewUtils.applyContentInsets

/** Binding adapters that the generated bindings call for their fixed view styles and insets. */
object ViewUtils {

    /** A flat button: no elevation, so no shadow. */
    @JvmStatic
    fun applyFlatStyle(view: View) {
        ViewCompat.setElevation(view, 0.0f)
    }

    /** A tinted panel: the tinted background with the card elevation. */
    @JvmStatic
    fun applyTintedStyle(view: ViewGroup) {
        view.applyTintedBackground()
    }

    /** The app bar is padded clear of the status bar. */
    @JvmStatic
    fun bindAppBarLayout(appBar: View) {
        appBar.applyAppBarInsets()
    }

    /** The screen's content is padded clear of the navigation bar. */
    @JvmStatic
    fun bindCoordinatorLayout(content: View) {
        content.applyContentInsets()
    }
}
