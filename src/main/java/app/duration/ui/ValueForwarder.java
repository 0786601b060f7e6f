/*
 * Adapts a Function1 by unboxing its argument as an Integer for kind 0 or a Boolean for any other
 * kind, passing the boxed value on to the delegate and always returning Unit.
 */
package app.duration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements Function1 {
    public final int kind;
    public final Function1 delegate;

    public ValueForwarder(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((Integer) value).intValue();
                this.delegate.invoke((Integer) value);
                return Unit.INSTANCE;
            default:
                ((Boolean) value).booleanValue();
                this.delegate.invoke((Boolean) value);
                return Unit.INSTANCE;
        }
    }
}
