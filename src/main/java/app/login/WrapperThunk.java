/*
 * Wraps a Function0 with a kind tag. Whatever the kind, invoke runs the wrapped action once,
 * discards its result and returns Unit. Every branch of the switch does the same thing, so the
 * kind has no effect on behaviour.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperThunk implements Function0 {

    public final int kind;

    public final Function0 action;

    public WrapperThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
