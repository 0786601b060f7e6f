package viewutils

import android.view.View
import insets.ViewUtils

/** Pads an app bar clear of the status bar (see [ViewUtils.applyAppBarInsets]). */
fun View.setUpAppBar() = with(ViewUtils) { applyAppBarInsets() }

/** Pads a screen's content clear of the navigation bar (see [ViewUtils.applyContentInsets]). */
fun View.setUpContentContainer() = with(ViewUtils) { applyContentInsets() }
