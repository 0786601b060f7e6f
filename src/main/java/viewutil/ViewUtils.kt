package viewutil

import android.view.View
import insets.ViewUtils.applyAppBarInsets
import insets.ViewUtils.applyContentInsets

/** Binding adapters for an edge-to-edge screen: app bar, content and bottom button clear of the system bars. */
object ViewUtils {

    @JvmStatic
    fun bindAppBar(appBar: View) {
        appBar.applyAppBarInsets()
    }

    @JvmStatic
    fun bindContainer(content: View) {
        content.applyContentInsets()
    }

    /** A button at the bottom of the screen stays clear of the navigation bar. */
    @JvmStatic
    fun bindButton(button: View) {
        button.applyContentInsets()
    }
}
