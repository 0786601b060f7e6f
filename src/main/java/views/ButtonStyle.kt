package views

import android.view.View

/**
 * Prepares a button whose background the screen sets itself (a drawable per state): the theme's
 * background tint is cleared, so the drawable shows as it is.
 */
fun View.applyButtonStyle() {
    backgroundTintList = null
}
