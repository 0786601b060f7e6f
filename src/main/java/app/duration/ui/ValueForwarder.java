package app.duration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements Function1 {
    public final int kind;
    public final Function1 delegate;

    public ValueForwarder(int i, Function1 function1) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 forwards an Integer and any other kind forwards a Boolean. Because of the
        // unboxing, null or a wrong type throws before the delegate runs.
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                this.delegate.invoke((Integer) obj);
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                this.delegate.invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
