/*
 * One Function2 class backs two composables, chosen by the constructor used. The first constructor
 * (variant 0) stores strings, a number and a click action for PriceBreakdown. The second (variant
 * 1) stores three composable lambdas, a BarBehavior and a changed-flag value for Scaffold. The
 * untyped fields are cast back per variant in invoke, so they must only be filled through the
 * matching constructor.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import app.compose.lambdas.BarBehavior;
import app.header.TopBarsKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {

    public final Object action;
    public final Object tertiary;

    /**
     * Its meaning depends on variant. For variant 0 it is a data value passed straight to
     * PriceBreakdown. For variant 1 it holds the changed flags used when invoking Scaffold.
     */
    public final int number;
    public final Object secondary;
    public final Object primary;
    public final Modifier.Companion modifier;
    public final int variant;

    public ScreenLambda(Modifier.Companion modifier, String primary, String secondary, int number, String tertiary, Function0 action, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
        this.tertiary = tertiary;
        this.action = action;
    }


    /**
     * The final int here lands in number and is later treated as flags, unlike the number argument
     * of the first constructor.
     */
    public ScreenLambda(Modifier.Companion modifier, ComposableLambda primary, ComposableLambda secondary, ComposableLambda tertiary, BarBehavior action, int number) {
        this.variant = 1;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.action = action;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                ((Integer) flags).getClass();
                // The breakdown always gets updateChangedFlags(1), independent of the stored
                // number.
                PriceBreakdownKt.PriceBreakdown(this.modifier, (String) this.primary, (String) this.secondary, this.number, (String) this.tertiary, (Function0) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) flags).getClass();
                Composer currentComposer = (Composer) composer;
                // Setting the lowest bit ensures it is present before adjustment. Example: a
                // stored number of 6 becomes 6 | 1 = 7, while 7 stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ComposableLambda primaryLambda = (ComposableLambda) this.primary;
                ComposableLambda secondaryLambda = (ComposableLambda) this.secondary;
                ComposableLambda tertiaryLambda = (ComposableLambda) this.tertiary;
                TopBarsKt.Scaffold(this.modifier, primaryLambda,
                        secondaryLambda, tertiaryLambda,
                        (BarBehavior) this.action, currentComposer, changed);
                return Unit.INSTANCE;
        }
    }
}
