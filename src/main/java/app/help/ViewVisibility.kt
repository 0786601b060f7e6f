package app.help

import android.view.View

/**
 * Shows and hides views: hide takes a view out of the layout (GONE), show makes it VISIBLE.
 */
object ViewVisibility {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}

fun View.hide() = ViewVisibility.hide(this)

fun View.show() = ViewVisibility.show(this)

@JvmName("hideView")
fun hide(view: View) = ViewVisibility.hide(view)

@JvmName("showView")
fun show(view: View) = ViewVisibility.show(view)
