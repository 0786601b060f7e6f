package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes TextFieldRow.sliderRange with the captured arguments.
public final class SliderRangeForwarder implements Function2 {
   public final S1.a_2 interactionSource;
   public final Function0 content;
   public final r1.h_2 startOffset;
   public final r1.h_2 endOffset;
   public final androidx.compose.ui.d_2 modifier;
   public final boolean enabled;
   public final PropertyMapper state;
   public final int flags;

   /**
    * flags is used only to derive the changed value; sliderRange takes no separate flags argument.
    */
   public SliderRangeForwarder(S1.a_2 interactionSource, Function0 content, r1.h_2 startOffset, r1.h_2 endOffset, androidx.compose.ui.d_2 modifier, boolean enabled, PropertyMapper state, int flags) {
      this.interactionSource = interactionSource;
      this.content = content;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.modifier = modifier;
      this.enabled = enabled;
      this.state = state;
      this.flags = flags;
   }

   /**
    * The incoming changedArg is read and ignored.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      V0.m_2 composer = (V0.m_2)composerArg;
      ((Number)changedArg).intValue();
      // The lowest bit of flags is set before conversion.
      int changed = u8.z_2.t(this.flags | 1);
      r1.h_2 startOffset = this.startOffset;
      r1.h_2 endOffset = this.endOffset;
      boolean enabled = this.enabled;
      PropertyMapper state = this.state;
      S1.a_2 interactionSource = this.interactionSource;
      Function0 content = this.content;
      // Argument order matches the field order exactly, followed by composer and changed.
      TextFieldRow.sliderRange(interactionSource, content, startOffset, endOffset, this.modifier, enabled, state, composer, changed);
      return Unit.a;
   }
}
