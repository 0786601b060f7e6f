package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes TextFieldRow.rangeSlider with the captured arguments.
public final class RangeSliderForwarder implements Function2 {
   public final boolean enabled;
   public final S1.a_2 interactionSource;
   public final androidx.compose.ui.d_2 modifier;
   public final PropertyMapper state;
   public final r1.h_2 startOffset;
   public final r1.h_2 endOffset;
   public final int flags;

   public RangeSliderForwarder(boolean enabled, S1.a_2 interactionSource, androidx.compose.ui.d_2 modifier, PropertyMapper state, r1.h_2 startOffset, r1.h_2 endOffset, int flags) {
      this.enabled = enabled;
      this.interactionSource = interactionSource;
      this.modifier = modifier;
      this.state = state;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      V0.m_2 composer = (V0.m_2)composerArg;
      ((Number)changedArg).intValue();
      int changed = u8.z_2.t(this.flags | 1);
      PropertyMapper state = this.state;
      r1.h_2 startOffset = this.startOffset;
      r1.h_2 endOffset = this.endOffset;
      TextFieldRow.rangeSlider(this.enabled, this.interactionSource, this.modifier, state, startOffset, endOffset, composer, changed);
      return Unit.a;
   }
}
