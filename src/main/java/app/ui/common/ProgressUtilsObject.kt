package app.ui.common

import com.google.android.material.progressindicator.LinearProgressIndicator

/** The static call form of the progress bar helpers (see [applyProgressColors]). */
object ProgressUtils {
    @JvmStatic
    fun applyProgressColors(indicator: LinearProgressIndicator, percent: Int) = indicator.applyProgressColors(percent)
}
