/*
 * Reads or writes one shared MutableState, with the action selected by the kind fixed at
 * construction.
 */
package app.callbacks;

import androidx.compose.runtime.MutableState;
import app.runtime.ReadableValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ReadableValue state = this.state;
                    // Kind 0 returns the state's value cast to List, or null when no state was
                    // given.
                    return state != null ? (List) state.getValue() : null;
                }
            case 1:
                {
                    // Kind 1 stores true and any other kind stores false, both returning Unit. The
                    // state must be non-null on these paths.
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
