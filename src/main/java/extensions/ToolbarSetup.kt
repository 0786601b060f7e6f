package extensions

import android.view.View
import androidx.appcompat.widget.Toolbar

/** Shows a screen's toolbar (the web screens hide it when they have no title of their own). */
fun Toolbar.setupToolbar() {
    visibility = View.VISIBLE
}
