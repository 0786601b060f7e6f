/*
 * Wraps a callback and picks the result by kind. Kind 1 returns one minus the callback's numeric
 * result, so 0.25 gives 0.75, and a non-Number result throws ClassCastException. Kind 0 and any
 * other kind run the callback and return Unit.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickThunk implements Function0 {
    public final int kind;
    public final Function0 callback;

    public ButtonClickThunk(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                return 1.0f - ((Number) callback.invoke()).floatValue();
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
