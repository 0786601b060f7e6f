/*
 * Replays IndicatorItemMapper.selectionHandles with the captured selection manager and enabled
 * flag when invoked with a Composer and an int. The int and the constructor's last parameter are
 * never used, and the changed mask is fixed at updateChangedFlags(1).
 */
package app.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.selection.SelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFunction2 implements Function2 {
    public final SelectionManager state;

    public final boolean enabled;

    public StateFunction2(SelectionManager state, boolean enabled, int i) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        IndicatorItemMapper.selectionHandles(state, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
