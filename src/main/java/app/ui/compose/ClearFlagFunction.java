/*
 * Zero-argument callback that sets the held Compose state to false and returns Unit. Both branches
 * of the switch do the same thing, so the target index has no effect on the outcome.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagFunction implements Function0 {
    public final int target;
    public final MutableState state;

    public ClearFlagFunction(int target, MutableState state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (target) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
