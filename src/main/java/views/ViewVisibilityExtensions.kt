package views

import android.view.View
import app.help.ViewVisibility

/** Makes this view VISIBLE. */
fun View.showView() = ViewVisibility.show(this)

/** Takes this view out of the layout (GONE). */
fun View.hideView() = ViewVisibility.hide(this)
