/*
 * Implements two three-argument callbacks, chosen by kind. Kind 0 renders content as a
 * ComposableLambda, or skips the group when the composer allows it. Any other kind returns a
 * BoxLayout2 built around content as a measure block. The layout is remembered in a replace group
 * and rebuilt only when the block changes.
 */
package app.compose.lambdas

import composition.GroupComposer
import core.Callback
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function3
import layout.BoxLayout2

class ModifierFactoryLambda(val content: Callback, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p2 as GroupComposer
        val flags = (p3 as Number).toInt()
        // Bit 0 of flags, and whether bits 0 and 4 give 16, decide between running and skipping.
        if (composer.shouldExecute(flags and 1, (flags and 17) != 16)) {
          ContentViews.render(content as ComposableLambda, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val composer = p2 as GroupComposer
        // Must be paired with endReplaceGroup before the return, or the composer's groups go out
        // of balance.
        composer.startReplaceGroup(-1608161351)
        @Suppress("UNCHECKED_CAST")
        val measureBlock = content as Function1<Any?, Any?>
        val changed = composer.changed(measureBlock)
        var next = composer.rememberedValue()
        // Reuse the remembered layout unless the block changed or nothing is remembered yet
        if (changed || next === GroupComposer.Markers.empty) {
          next = BoxLayout2(measureBlock)
          composer.updateRememberedValue(next)
        }
        val layout = next as BoxLayout2
        composer.endReplaceGroup()
        // The same instance is returned on every recomposition until the measure block changes.
        return layout
      }
    }
  }
}
