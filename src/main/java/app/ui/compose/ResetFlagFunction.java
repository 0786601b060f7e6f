package app.ui.compose;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagFunction implements Function0 {
    public final int target;
    public final MutableState state;

    public ResetFlagFunction(int target, MutableState state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Target 0 and every target other than 1 clear the flag. Only target 1 reads the state, as
        // a LayoutCoordinates.
        switch (target) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                // A null value never returns normally: the throw follows the throwIllegalStateExceptionForNullCheck call.
                // Callers get a non-null LayoutCoordinates or an exception.
                if (value != null) {
                    return value;
                }
                androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
