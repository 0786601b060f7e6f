package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InlineSignupThunk implements Function0 {
    public final int kind;
    public final Function0 callback;

    public InlineSignupThunk(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 invoke the callback and return true, kind 1 returns Unit, and other kinds
        // return the result of LinkInlineSignupKt.l.
        switch (kind) {
            default:
            case 0:
                callback.invoke();
                return Boolean.TRUE;
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Boolean.TRUE;
        }
    }
}
