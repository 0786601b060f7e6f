/*
 * Applies one fixed Boolean to a semantics node's selected property each time the block runs.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block that applies the captured flag.
 */
public final class HideSemanticsAction implements Function1 {
   public final boolean hidden;

   public HideSemanticsAction(boolean hidden) {
      this.hidden = hidden;
   }

   @Override
   public final Object invoke(Object arg) {
      androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg;
      // hidden is passed straight to setSelected, so true marks the node selected and false marks
      // it not selected.
      androidx.compose.ui.semantics.SemanticsPropertiesKt.setSelected(semanticsScope, this.hidden);
      return Unit.INSTANCE;
   }
}
