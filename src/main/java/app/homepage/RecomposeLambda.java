/*
 * A two-argument callback that receives a pair of Integer values. It copies them into two int
 * states and then runs a Function0. Before that, it closes a Boolean flag when the first value is
 * positive.
 */
package app.homepage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

// One class backs several callbacks; kind selects which body runs.
public final class RecomposeLambda implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // default falls through into case 0, so every kind runs the same body. The only
            // constructor sets kind to 0.
            default:
            case 0:
                // Both arguments are unboxed first, so a null throws before any state is touched.
                // The Function0 runs last, after both int states hold the new values.
                int firstValue = (Integer) p1;
                int secondValue = (Integer) p2;
                // For example, (3, 0) sets the flag false, while (0, 5) or (-1, 5) leave it alone.
                // The write is also skipped when the flag is already false.
                if (firstValue > 0) {
                    MutableState mutableState = (MutableState) this.second;
                    if ((Boolean) mutableState.getValue()) {
                        mutableState.setValue(Boolean.FALSE);
                    }
                }
                ((MutableIntState) this.third).setIntValue(firstValue);
                ((MutableIntState) this.fourth).setIntValue(secondValue);
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * firstState and secondState are declared as IntState, but invoke casts them to
     * MutableIntState, so callers must pass mutable instances.
     */
    public RecomposeLambda(Function0 onChange, MutableState expanded, IntState firstState, IntState secondState) {
        this.kind = 0;
        this.first = onChange;
        this.second = expanded;
        this.third = firstState;
        this.fourth = secondState;
    }
}
