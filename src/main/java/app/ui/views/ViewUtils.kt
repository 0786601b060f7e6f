package app.ui.views

import android.view.View
import insets.ViewUtils.applyAppBarInsets
import insets.ViewUtils.applyContentInsets

/** Edge-to-edge set-up of a form screen's app bar and content. */
object ViewUtils {

    /** The app bar is padded clear of the status bar. */
    fun setupAppBar(appBar: View) {
        appBar.applyAppBarInsets()
    }

    /** The content is padded clear of the navigation bar. */
    fun setupContentLayout(content: View) {
        content.applyContentInsets()
    }
}
