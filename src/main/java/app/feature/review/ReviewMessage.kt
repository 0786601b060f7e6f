package app.feature.review

import android.content.Context
import androidx.annotation.StringRes

/** A message the review screen shows in a snackbar: plain [text], or else a string resource read in the screen's context. */
data class ReviewMessage(val text: String? = null, val textResource: TextResource? = null)

/** A string resource [id], read with the context that shows it. */
data class TextResource(@StringRes val id: Int) {
    fun getString(context: Context): String = context.getString(id)
}
