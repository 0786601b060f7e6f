/*
 * Implements two three-argument callbacks, chosen by kind. Kind 0 runs content as a composable
 * with the composer, or skips the group. Any other kind reads the width and height of the scope's
 * constraints, packs them into one PackedSize and stores it in the shared state held in content.
 */
package app.compose.lambdas

import composition.FlowMutableSharedState2
import composition.GroupComposer
import kotlin.jvm.functions.Function3
import geometry.PackedSize
import layout.ConstraintsScope
import units.ConstraintValues

class ConstrainedContentLambda(val kind: Int, val content: Any?) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p2 as GroupComposer
        val flags = (p3 as Number).toInt()
        if (composer.shouldExecute(flags and 1, (flags and 17) != 16)) {
          @Suppress("UNCHECKED_CAST")
          (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val scope = p1 as ConstraintsScope
        val composer = p2 as GroupComposer
        val flags = (p3 as Number).toInt()
        // If bits 1–2 of flags are unset, the scope's change is worked out here: 4 if the composer
        // reports it changed, otherwise 2.
        val changed = if ((flags and 6) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
        // The size is published unless the flags mark the scope as unchanged and the composer is
        // skipping.
        if ((changed and 19) != 18 || !composer.skipping()) {
          val width = ConstraintValues.widthOf(scope.constraints()).toFloat()
          val height = ConstraintValues.heightOf(scope.constraints()).toFloat()
          // Width in the high 32 bits, height in the low 32 bits
          val packedValue = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
          val size = PackedSize(packedValue)
          @Suppress("UNCHECKED_CAST")
          (content as FlowMutableSharedState2<PackedSize>).setValue(size)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
