package app.ui.common

import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Static form of the progress-bar helpers in ProgressUtils.kt, as the review summary calls them.
 */
object ProgressUtils {
    /** Colours [indicator] for a score of [percent] (see LinearProgressIndicator.applyProgressColors). */
    fun applyProgressColors(indicator: LinearProgressIndicator, percent: Int) {
        indicator.applyProgressColors(percent)
    }
}
