/*
 * Holds the arguments of one tintedContent call, including two composable lambdas, and replays
 * them when the composition runtime invokes it with a composer. The changed bits given to
 * tintedContent come from the captured changedFlags with bit 0 set, not from the runtime's
 * changedArg.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes ListItemKt.tintedContent with the captured arguments.
public final class PainterTintForwarder implements Function2 {
   public final androidx.compose.runtime.internal.ComposableLambdaImpl painter;
   public final long tint;
   public final long backgroundColor;
   public final float alpha;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl trailingIcon;
   public final int changedFlags;

   public PainterTintForwarder(androidx.compose.runtime.internal.ComposableLambdaImpl painter, long tint, long backgroundColor, float alpha, androidx.compose.runtime.internal.ComposableLambdaImpl trailingIcon, int changedFlags) {
      this.painter = painter;
      this.tint = tint;
      this.backgroundColor = backgroundColor;
      this.alpha = alpha;
      this.trailingIcon = trailingIcon;
      this.changedFlags = changedFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // For example, captured changedFlags 6 becomes 7 before updateChangedFlags, while a value
      // that already has bit 0 set is left unchanged by the OR.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.runtime.internal.ComposableLambdaImpl painter = this.painter;
      androidx.compose.runtime.internal.ComposableLambdaImpl trailingIcon = this.trailingIcon;
      ListItemKt.tintedContent(painter, this.tint, this.backgroundColor, this.alpha, trailingIcon, composer, flags);
      return Unit.INSTANCE;
   }
}
