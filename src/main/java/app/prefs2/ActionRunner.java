package app.prefs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The constructor overload sets kind: a Function1 gives 0 and a PrefsEditor gives 1.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    public final int value;
    public final Object target;

    public ActionRunner(int i, Function1 function1) {
        this.kind = 0;
        this.target = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
            case 0:
                // Boxes value and hands it to the stored function.
                Integer num = this.value;
                ((Function1) this.target).invoke(num);
                return Unit.INSTANCE;
        }
    }
}
