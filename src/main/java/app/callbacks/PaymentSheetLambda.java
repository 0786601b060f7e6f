/*
 * Replays one of four composable calls, picked by kind, when invoked with a composer and an
 * integer: inline-content layout, a clock face, an event-reporter wrapper, or a drawing surface.
 * first and second are cast according to kind, so the constructor caller must match them to the
 * chosen branch.
 */
package app.callbacks;

import app.compose.canvas.DrawingSurface;
import app.compose.lambdas.ClockContentLambda;
import app.compose.lambdas.ClockFaceComposables;
import app.compose.lambdas.PrefsEditor;
import app.compose.text.StyledText;
import app.runtime.ComposerHandle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.utils.EventReporterProviderUtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order is changed, kind, first, second, which differs from the field order, so
     * positional calls must put the change bits first.
     */
    public PaymentSheetLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        ComposerHandle composer = (ComposerHandle) o;
        Integer integer = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    integer.intValue();
                    // Kinds 0, 1 and the default set the lowest change bit, normalise the result
                    // and return Unit.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    InlineContents.layout((StyledText) first, (List) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ClockContentLambda content = (ClockContentLambda) this.second;
                    ClockFaceComposables.clockFace((PrefsEditor) first, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Only kind 2 passes the raw changed value and the invoked integer straight
                    // through. It also returns whatever the callee returns instead of Unit.
                    int intValue = integer;
                    Function2 content = (Function2) this.second;
                    int changed = this.changed;
                    return EventReporterProviderUtilKt.a((EventReporter) first, content, changed, composer, intValue);
                }
            default:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    DrawingSurface.draw((androidx.compose.ui.Modifier) first, (Function1) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
