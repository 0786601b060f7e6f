/*
 * Replays one of two composable calls using a captured target and content lambda. Kind 0 shows a
 * selection context menu for a SelectionManager, and any other kind calls FillPanel.renderFill
 * with a Modifier. Both branches set bit 0 of the captured flags before updateChangedFlags and
 * ignore the int given to invoke.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import app.driveup2.FillPanel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.selection.SelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedPairAction implements Function2 {
    public final int kind;

    /**
     * Its runtime type must match kind: a SelectionManager for 0, and a Modifier for anything
     * else.
     */
    public final Object target;

    /**
     * For kind 0 this must be a ComposableLambda, because showSelectionMenu casts it to one.
     */
    public final Function2 action;

    public final int flags;

    public KindedPairAction(Object target, Function2 action, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: return showSelectionMenu((Composer) arg1, (Integer) arg2);
            default: return showFill((Composer) arg1, (Integer) arg2);
        }
    }

    private Object showSelectionMenu(Composer composer, int intValue) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TextContextMenuKt.SelectionContextMenu((SelectionManager) target, (ComposableLambda) action, composer, changed);
        return Unit.INSTANCE;
    }

    private Object showFill(Composer composer, int intValue) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function2 action = this.action;
        FillPanel.renderFill((Modifier) target, action, composer, changed);
        return Unit.INSTANCE;
    }
}
