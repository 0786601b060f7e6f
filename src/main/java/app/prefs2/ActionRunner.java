/*
 * A no-argument action that calls a stored Function1 with a stored int, boxed to Integer, and
 * returns Unit; the only constructor fixes kind at 0.
 */
package app.prefs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final int value;
    public final Object target;

    public ActionRunner(int value, Function1 target) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, including the default, takes this same path.
        switch (this.kind) {
            default:
            case 0:
                Integer num = this.value;
                ((Function1) this.target).invoke(num);
                return Unit.INSTANCE;
        }
    }
}
