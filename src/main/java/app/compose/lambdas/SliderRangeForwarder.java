/*
 * Captures the arguments of one sliderRange call and reruns that call whenever the composition
 * runtime invokes it with a composer. sliderRange receives interactionSource, content,
 * startOffset, endOffset, modifier, enabled and state, in that order, followed by composer and the
 * rebuilt changed value.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes TextFieldRow.sliderRange with the captured arguments.
public final class SliderRangeForwarder implements Function2 {
   public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
   /**
    * content is a Function0 that is forwarded as is and never called here.
    */
   public final Function0 content;
   public final androidx.compose.ui.graphics.drawscope.Stroke startOffset;
   public final androidx.compose.ui.graphics.drawscope.Stroke endOffset;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final PropertyMapper state;
   public final int flags;

   public SliderRangeForwarder(androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function0 content, androidx.compose.ui.graphics.drawscope.Stroke startOffset, androidx.compose.ui.graphics.drawscope.Stroke endOffset, androidx.compose.ui.Modifier modifier, boolean enabled, PropertyMapper state, int flags) {
      this.interactionSource = interactionSource;
      this.content = content;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.modifier = modifier;
      this.enabled = enabled;
      this.state = state;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // The unboxed changedArg is not used. changed is flags OR 1 passed through
      // updateChangedFlags, so flags 8 gives 9 before the call.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      androidx.compose.ui.graphics.drawscope.Stroke startOffset = this.startOffset;
      androidx.compose.ui.graphics.drawscope.Stroke endOffset = this.endOffset;
      boolean enabled = this.enabled;
      PropertyMapper state = this.state;
      androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = this.interactionSource;
      Function0 content = this.content;
      // startOffset and endOffset share the Stroke type, so the compiler cannot catch a swap of
      // their order here.
      TextFieldRow.sliderRange(interactionSource, content, startOffset, endOffset, this.modifier, enabled, state, composer, changed);
      return Unit.INSTANCE;
   }
}
