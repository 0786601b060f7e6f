/*
 * Packs three recomposition callbacks into one Function2 type. The kind field picks the branch,
 * and the three untyped arg slots plus flags are cast back to the types the chosen composable
 * expects. The five-argument modifier constructor fixes kind to 0, while the generic constructor
 * takes kind directly. If kind and the slot types do not match, a ClassCastException is thrown
 * only when invoke runs, not at construction.
 */
package app.compose.lambdas;

import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition lambdas shared in one class: kind selects which composable is called
// again with the captured arguments.
public final class ComposeDispatchLambda implements Function2 {
   public final int kind;
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final int flags;

   /**
    * Generic constructor: nothing is checked here, so the caller must store arguments in the slot
    * order that the matching branch of invoke casts.
    */
   public ComposeDispatchLambda(int flags, int kind, Object arg0, Object arg1, Object arg2) {
      this.kind = kind;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            ((Number)changedArg).intValue();
            // Kind 0 ignores both the runtime's changed value and this.flags for its changed bits
            // and passes the fixed value 7 through updateChangedFlags. this.flags travels to
            // indexedContent as an ordinary argument instead.
            int changed = RecomposeScopeImplKt.updateChangedFlags(7);
            CornerShape shape = (CornerShape) this.arg2;
            ListItemKt.indexedContent((androidx.compose.ui.Modifier) this.arg0, this.flags, (Function1) this.arg1, shape, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            // Unlike the other branches, kind 1 forwards the caller's changed value unmodified and
            // returns whatever SignUpScreenKt.g returns rather than Unit.
            int changed = (Integer) changedArg;
            SignUpScreenState state = (SignUpScreenState) this.arg2;
            int flags = this.flags;
            return SignUpScreenKt.g((PhoneNumberController) this.arg0, (TextFieldController) this.arg1, state, flags, composer, changed);
         }
         // Any kind other than 0 or 1 lands here. arg0, arg1 and arg2 must then be androidx.compose.runtime.saveable.SaveableStateHolder, any
         // object and androidx.compose.runtime.internal.ComposableLambdaImpl.
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            ((Number)changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.arg2;
            ((androidx.compose.runtime.saveable.SaveableStateHolder) this.arg0).d(this.arg1, content, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Kind 0 constructor: it fills arg0, arg1 and arg2 with modifier, onChange and shape, matching
    * the casts in case 0.
    */
   public ComposeDispatchLambda(androidx.compose.ui.Modifier modifier, int flags, Function1 onChange, CornerShape shape, int changed) {
      this.kind = 0;
      this.arg0 = modifier;
      this.flags = flags;
      this.arg1 = onChange;
      this.arg2 = shape;
   }
}
