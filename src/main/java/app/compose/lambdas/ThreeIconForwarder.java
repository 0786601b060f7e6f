/*
 * Captures one ThreeIconLayout.layout call, including its three composable lambdas, and replays it
 * whenever the composition runtime invokes it with a composer. kind does not select a branch here;
 * it is passed unchanged as the first argument of layout.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes ThreeIconLayout.layout with the captured arguments.
public final class ThreeIconForwarder implements Function2 {
   public final int kind;
   public final androidx.compose.ui.Modifier modifier;
   public final long startColor;
   public final long endColor;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl leading;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl center;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl trailing;
   public final int flags;

   public ThreeIconForwarder(int kind, androidx.compose.ui.Modifier modifier, long startColor, long endColor, androidx.compose.runtime.internal.ComposableLambdaImpl leading, androidx.compose.runtime.internal.ComposableLambdaImpl center, androidx.compose.runtime.internal.ComposableLambdaImpl trailing, int flags) {
      this.kind = kind;
      this.modifier = modifier;
      this.startColor = startColor;
      this.endColor = endColor;
      this.leading = leading;
      this.center = center;
      this.trailing = trailing;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // changed is flags with bit 0 set, passed through updateChangedFlags, so flags 0 becomes 1.
      // The runtime's changedArg is unboxed and otherwise dropped.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      androidx.compose.runtime.internal.ComposableLambdaImpl leading = this.leading;
      androidx.compose.runtime.internal.ComposableLambdaImpl center = this.center;
      androidx.compose.runtime.internal.ComposableLambdaImpl trailing = this.trailing;
      // The three lambdas keep their leading, center and trailing order in the call. They share
      // one type, so the compiler would not catch a reordering.
      ThreeIconLayout.layout(this.kind, this.modifier, this.startColor, this.endColor, leading, center, trailing, composer, changed);
      return Unit.INSTANCE;
   }
}
