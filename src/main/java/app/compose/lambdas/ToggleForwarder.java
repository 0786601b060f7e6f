/*
 * Captures the arguments of one toggle call and replays it when the composition runtime invokes it
 * with a composer. toggle receives two int values at the end: the fixed 49 passed through
 * updateChangedFlags, then the captured flags unchanged.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes TextFieldRow.toggle with the captured arguments.
public final class ToggleForwarder implements Function2 {
   public final boolean enabled;
   public final Function1 onClick;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean checked;
   public final PropertyMapper state;
   public final int flags;

   public ToggleForwarder(boolean enabled, Function1 onClick, androidx.compose.ui.Modifier modifier, boolean checked, PropertyMapper state, int changed, int flags) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.checked = checked;
      this.state = state;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // 49 is odd, so bit 0 is set as in the other forwarders. Neither the constructor's changed
      // argument nor the runtime's changedArg affects this value.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
      PropertyMapper state = this.state;
      int flags = this.flags;
      TextFieldRow.toggle(this.enabled, this.onClick, this.modifier, this.checked, state, composer, changedFlags, flags);
      return Unit.INSTANCE;
   }
}
