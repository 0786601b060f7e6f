package app.ui.compose;

import V0.q0_2;

import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusStateFunction implements Function0 {
    public final int target;
    public final q0_2 state;

    public FocusStateFunction(int target, q0_2 state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Target 0 sets the state to true and returns Unit. Every other target returns
        // TextFieldUIKt.f applied to the state.
        switch (target) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return TextFieldUIKt.f(this.state);
        }
    }
}
