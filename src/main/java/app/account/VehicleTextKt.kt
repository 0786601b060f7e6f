/*
 * Builds display text for a vehicle: a title with the registration in a custom font followed by
 * the make, and a "make - model" subtitle.
 */
package app.account

import android.content.Context
import com.soldevex.R
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.concat

fun BaseVehicle.formattedTitle(context: Context): CharSequence {
    val spannableReg = registration?.let {
        ResourceSpannableBuilder(context, it).apply {
            applyTypefaceWithDefaults(R.font.circular_pro_black)
        }
    }
    var title: CharSequence = ""
    // Missing parts are skipped with no stray space: registration "AB12" and make "Ford" give
    // "AB12 Ford", and a null registration gives "Ford".
    if (spannableReg != null && spannableReg.length > 0) {
        title = title.concat(spannableReg)
    }
    if (make?.isNotEmpty() == true) {
        if (title.length > 0) {
            title = title.concat(" ")
        }
        title = title.concat(make!!)
    }
    return title
}

/**
 * Empty unless make and model are both present and neither is "Other".
 */
fun BaseVehicle.subtitle(): String = if (make != null && make != "Other" && model != null && model != "Other") {
    "$make - $model"
} else {
    ""
}
