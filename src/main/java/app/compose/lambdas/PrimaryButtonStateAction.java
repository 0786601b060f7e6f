/*
 * A no-argument action whose behavior is fixed by the constructor used: a Function1 target gets
 * kind 0 and a mapper target gets kind 1. target is stored untyped and cast back in invoke, and
 * because each constructor sets kind and target together, the cast matches the stored type.
 */
package app.compose.lambdas;

import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Either passes the inverted flag to a callback, or maps the flag to a primary button state.
public final class PrimaryButtonStateAction implements Function0 {
   public final int kind;
   public final boolean checked;
   public final Object target;

   public PrimaryButtonStateAction(boolean checked, PrimaryButtonUiStateMapper target) {
      this.kind = 1;
      this.checked = checked;
      this.target = target;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         // Kind 0 passes the opposite of checked, boxed, so checked true sends false. It returns
         // Unit whatever the callback returns.
         Boolean toggled = !this.checked;
         ((Function1)this.target).invoke(toggled);
         return Unit.INSTANCE;
      }
      default: {
         PrimaryButtonUiStateMapper mapper = (PrimaryButtonUiStateMapper)this.target;
         boolean checked = this.checked;
         return PrimaryButtonUiStateMapper.c(checked, mapper);
      }
      }
   }

   public PrimaryButtonStateAction(boolean checked, Function1 target) {
      this.kind = 0;
      this.target = target;
      this.checked = checked;
   }
}
