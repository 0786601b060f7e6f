package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import semantics.SemanticsHelper;
import semantics.SemanticsScope;

/**
 * Semantics block that sets the index to the captured value plus one.
 */
public final class ProgressIndicatorLambda implements Function1 {
    public final int $value;

    public ProgressIndicatorLambda(int value) {
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        invoke((SemanticsScope) scope);
        return Unit.INSTANCE;
    }

    private void invoke(SemanticsScope semantics) {
        // Adding 1.0f makes the sum a float, so a value of 2 sets index 3.0.
        SemanticsHelper.setIndex(semantics, this.$value + 1.0f);
    }
}
