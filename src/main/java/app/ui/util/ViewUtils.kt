package app.ui.util

import android.view.View
import insets.ViewUtils.applyAppBarInsets
import insets.ViewUtils.applyContentInsets

/** Binding adapters for an edge-to-edge screen: app bar and content clear of the system bars. */
object ViewUtils {

    @JvmStatic
    fun setUpAppBar(appBar: View) {
        appBar.applyAppBarInsets()
    }

    @JvmStatic
    fun setUpCoordinatorLayout(content: View) {
        content.applyContentInsets()
    }
}
