/*
 * Callback that sets the held Compose state to true and returns Unit. The default label shares
 * case 0, so every target value takes the same path.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusStateFunction implements Function0 {
    public final int target;
    public final MutableState state;

    public FocusStateFunction(int target, MutableState state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (target) {
            default:
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
