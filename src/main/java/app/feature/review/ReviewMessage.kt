package app.feature.review

import android.content.Context
import androidx.annotation.StringRes

/** A message for the review screen's snackbar: given as [text], or as a string resource ([textResource]). */
data class ReviewMessage(val text: String? = null, val textResource: TextResource? = null) {

    /** A string resource, read in the screen's context. */
    data class TextResource(@StringRes val id: Int) {
        fun getString(context: Context): String = context.getString(id)
    }
}
