/*
 * Sets a semantics traversal index one above a captured int, as a Function1 applied to a
 * SemanticsPropertyReceiver.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ProgressIndicatorLambda implements Function1 {
    public final int $value;

    public ProgressIndicatorLambda(int value) {
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        invoke((SemanticsPropertyReceiver) scope);
        return Unit.INSTANCE;
    }

    private void invoke(SemanticsPropertyReceiver semantics) {
        // The int is widened to float before the addition, so a value of 2 gives a traversal index
        // of 3.0.
        SemanticsPropertiesKt.setTraversalIndex(semantics, this.$value + 1.0f);
    }
}
