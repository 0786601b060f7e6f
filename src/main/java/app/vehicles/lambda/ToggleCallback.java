package app.vehicles.lambda;

import J1.n1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final int kind;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 forwards a Boolean; any other kind registers the callback on an n1_2 under
        // "offset".
        switch (this.kind) {
            case 0:
                Boolean valueFlag = (Boolean) obj;
                // Unboxing throws on null, so the callback never receives a null flag.
                valueFlag.booleanValue();
                this.callback.invoke(valueFlag);
                return Unit.INSTANCE;
            default:
                n1_2 it = (n1_2) obj;
                it.a = "offset";
                Unit r2 = Unit.INSTANCE;
                Function1 function1 = this.callback;
                // The same "offset" key is written to it.a and used for this registration.
                it.c.c("offset", function1);
                return r2;
        }
    }

    public ToggleCallback(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }
}
