@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.lambdas

import androidx.compose.foundation.gestures.AnchoredDragScope as Dragger
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback whose behaviour is chosen by kind. The types of first and second depend on
 * kind, and a mismatched pairing fails with ClassCastException only when invoke runs.
 */
class DispatchingLambda(
  val kind: Int,
  val first: Any?,
  val second: Any?) : Function2<Any?, Any?, Any?> {

  // The leading argument is not used.
  @Suppress("UNUSED_PARAMETER")
  constructor(ignored: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      // Kind 0 passes each animation frame to the dragger and records the latest value in the
      // shared FloatRef, so the caller can read where the animation ended.
      else -> {
        val value = p1 as Float
        val velocity = p2 as Float
        (first as Dragger).dragTo(value, velocity)
        (second as Ref.FloatRef).element = value
        return Unit
      }
    }
  }
}
