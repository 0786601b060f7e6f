/*
 * Captures the arguments of one rangeSlider call and reruns that call whenever the composition
 * runtime invokes it with a composer. Fields are passed in constructor order, with composer and
 * the rebuilt changed value appended at the end.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes TextFieldRow.rangeSlider with the captured arguments.
public final class RangeSliderForwarder implements Function2 {
   public final boolean enabled;
   public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
   public final androidx.compose.ui.Modifier modifier;
   public final PropertyMapper state;
   public final androidx.compose.ui.graphics.drawscope.Stroke startOffset;
   public final androidx.compose.ui.graphics.drawscope.Stroke endOffset;
   public final int flags;

   public RangeSliderForwarder(boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.ui.Modifier modifier, PropertyMapper state, androidx.compose.ui.graphics.drawscope.Stroke startOffset, androidx.compose.ui.graphics.drawscope.Stroke endOffset, int flags) {
      this.enabled = enabled;
      this.interactionSource = interactionSource;
      this.modifier = modifier;
      this.state = state;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // The runtime's changed value is discarded. Instead, flags with bit 0 forced on goes through
      // updateChangedFlags, so flags 4 becomes 5.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      PropertyMapper state = this.state;
      androidx.compose.ui.graphics.drawscope.Stroke startOffset = this.startOffset;
      androidx.compose.ui.graphics.drawscope.Stroke endOffset = this.endOffset;
      // The argument order must stay in step with rangeSlider's parameters. Because startOffset
      // and endOffset are both Stroke, swapping them would still compile.
      TextFieldRow.rangeSlider(this.enabled, this.interactionSource, this.modifier, state, startOffset, endOffset, composer, changed);
      return Unit.INSTANCE;
   }
}
