/*
 * Holds the arguments of one animatedLine call so the composition runtime can rerun it as a
 * two-argument function of composer and changed value. invoke ignores the changed value it is
 * given and rebuilds it from the captured changedFlags with bit 0 forced on.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes AnimatedLineState.animatedLine with the captured arguments.
public final class AnimatedLineForwarder implements Function2 {
   public final AnimatedLineState state;
   public final androidx.compose.ui.Modifier modifier;
   public final float strokeWidth;
   public final long duration;
   public final int changedFlags;
   public final int flags;

   public AnimatedLineForwarder(AnimatedLineState state, androidx.compose.ui.Modifier modifier, float strokeWidth, long duration, int changedFlags, int flags) {
      this.state = state;
      this.modifier = modifier;
      this.strokeWidth = strokeWidth;
      this.duration = duration;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // OR-ing 1 sets the lowest bit before updateChangedFlags, so changedFlags 6 becomes 7. The
      // changedArg unboxed on the line above is not used, but a null or non-Number value still
      // throws there.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      long duration = this.duration;
      int flags = this.flags;
      this.state.animatedLine(this.modifier, this.strokeWidth, duration, composer, changed, flags);
      return Unit.INSTANCE;
   }
}
