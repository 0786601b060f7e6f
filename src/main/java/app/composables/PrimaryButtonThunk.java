package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrimaryButtonThunk implements Function0 {
    public final int kind;
    public final Function0 callback;

    public PrimaryButtonThunk(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both invoke the callback and return Unit; any other kind returns whatever
        // PrimaryButtonNewKt.e produces.
        switch (kind) {
            default:
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
