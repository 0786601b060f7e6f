package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes ThreeIconLayout.layout with the captured arguments.
public final class ThreeIconForwarder implements Function2 {
   public final int kind;
   public final androidx.compose.ui.d_2 modifier;
   public final long startColor;
   public final long endColor;
   public final d1.e_2 leading;
   public final d1.e_2 center;
   public final d1.e_2 trailing;
   public final int flags;

   public ThreeIconForwarder(int kind, androidx.compose.ui.d_2 modifier, long startColor, long endColor, d1.e_2 leading, d1.e_2 center, d1.e_2 trailing, int flags) {
      this.kind = kind;
      this.modifier = modifier;
      this.startColor = startColor;
      this.endColor = endColor;
      this.leading = leading;
      this.center = center;
      this.trailing = trailing;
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
      d1.e_2 leading = this.leading;
      d1.e_2 center = this.center;
      d1.e_2 trailing = this.trailing;
      // Arguments follow constructor order; startColor and endColor pass through as raw longs.
      ThreeIconLayout.layout(this.kind, this.modifier, this.startColor, this.endColor, leading, center, trailing, composer, changed);
      return Unit.a;
   }
}
