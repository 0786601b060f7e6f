/*
 * Switches a floating action button's background tint between the blue color resource when
 * highlighted and white otherwise, using a single-color state list resolved from the button's own
 * context.
 */
package app.ui.layout

import android.content.res.ColorStateList
import app.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.content.ContextCompat

fun FloatingActionButton.setFabTint(highlight: Boolean) {
    if (highlight)
        this.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.blue))
    else
        this.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.white))
}
