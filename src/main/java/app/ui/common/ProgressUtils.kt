/*
 * Holds three small UI helpers: coloring a linear progress indicator, deciding whether a search
 * result counts as recommended, and wrapping a function as a LiveData Observer.
 */
package app.ui.common

import androidx.lifecycle.Observer
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.jvm.internal.FunctionAdapter
import parking.search.model.ParkingSearchResult
import payment.getProgressIndicatorColor

fun LinearProgressIndicator.applyProgressColors(colorId: Int) {
    // In the returned pair, second becomes the indicator color and first the track color, each
    // resolved through the view's context.
    val colors = getProgressIndicatorColor(colorId)
    setIndicatorColor(ContextCompat.getColor(context, colors.second))
    setTrackColor(ContextCompat.getColor(context, colors.first))
}

/**
 * A null receiver gives false, and the flag is read only for featured results that are not
 * unavailable.
 */
fun ParkingSearchResult?.shouldShowRecommended(featureFlagManager: FeatureFlagSource): Boolean =
    this != null && featured && !unavailable && featureFlagManager.getFlag(FeatureFlagKey(false, "recommended_ui_enabled"))

class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function(value)
    }

    // Two wrappers around the same function compare equal, so a new wrapper matches one already
    // registered.
    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()

        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        val otherFunction = other.getFunctionDelegate()

        return thisFunction == otherFunction
    }

    // The hash comes from the wrapped function so it agrees with equals.
    override fun hashCode() = getFunctionDelegate().hashCode()
}
