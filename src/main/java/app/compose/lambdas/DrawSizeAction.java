/*
 * Draw block that calls o1 with the captured long, 0L and a float obtained from sizeProvider.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Draw block that passes the captured long value and the provider's current float to androidx.compose.ui.graphics.drawscope.DrawScope.o1.
 */
public final class DrawSizeAction implements Function1 {
    public final long size;
    public final Function0 sizeProvider;

    public DrawSizeAction(long size, Function0 sizeProvider) {
        this.size = size;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) arg;
        // The provider is invoked on every draw, so the value follows whatever it returns at that
        // moment; it must return a Number.
        float floatValue = ((Number) this.sizeProvider.invoke()).floatValue();
        androidx.compose.ui.graphics.drawscope.DrawScope.o1(drawScope, this.size, 0L, floatValue, null, 118);
        return Unit.INSTANCE;
    }
}
