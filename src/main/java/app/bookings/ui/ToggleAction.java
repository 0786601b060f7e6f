/*
 * A zero-argument callback whose only effect is writing a Boolean into a Compose MutableState.
 */
package app.bookings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// kind 0 flips the flag, any other kind clears it.
public final class ToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // The state must already hold a non-null Boolean, because unboxing it throws
                // otherwise. true becomes false and false becomes true, so two calls restore the
                // original value.
                mutableState.setValue(Boolean.valueOf(!(Boolean) mutableState.getValue()));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.state;
                // Writing false is repeatable: any number of calls leaves the state false.
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }

    }
}
