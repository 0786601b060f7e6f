package app.pelnedor

import advertising.logException
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Mode 0 starts the resolution of a [ResolvableApiException]; any other mode sets the values
 * of a graphics layer from the two states.
 */
internal class ResolutionLambda(
    private val visibleState: MutableState<Any?>,
    private val intentSenderState: MutableState<Any?>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    /**
     * Mode decides how p1 is cast: a ResolvableApiException for 0, a GraphicsLayerScope for every other mode.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> launchResolution(p1 as ResolvableApiException)
            else -> applyFade(p1 as GraphicsLayerScope)
        }
    }

    private fun launchResolution(exception: ResolvableApiException) {
        visibleState.value = true
        // The visible flag is set to true even when building the request throws; the request state
        // then becomes null.
        intentSenderState.value = try {
            IntentSenderRequest.Builder(exception.resolution.intentSender).build()
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    private fun applyFade(fadeScrim: GraphicsLayerScope) {
        fadeScrim.d((visibleState.value as Number).toFloat())
        val maxAlpha = (intentSenderState.value as Number).toFloat()
        // A non-positive maxAlpha gives 1; otherwise visible/max + 1 clamped to [0, 1], e.g. -0.5
        // / 1 + 1 = 0.5.
        fadeScrim.b(
            if (maxAlpha > 0f) {
                ((visibleState.value as Number).toFloat() / (intentSenderState.value as Number).toFloat() + 1f)
                    .coerceIn(0f, 1f)
            } else {
                1f
            },
        )
    }
}
