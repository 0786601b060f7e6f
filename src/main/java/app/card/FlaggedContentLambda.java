/*
 * Holds the arguments of one confirmation dialog call and replays them when invoked with a Compose
 * composer, returning Unit. The flags and mask travel with the captured values into
 * ConfirmationDialogKt.showConfirmationDialog.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String tag;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * Changed-flags bits for the dialog call; invoke sets their low bit before handing them to the
     * runtime.
     */
    public final int flags;
    public final int mask;

    public FlaggedContentLambda(String title, String subtitle, String description, String tag, Function1 onValueChange,
                                Function0 onDismiss, Function0 onConfirm, int flags, int mask) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.tag = tag;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The low bit is forced on and the result passed through the Compose runtime's
        // updateChangedFlags; the changedArg given to invoke is not read.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0 onConfirm = this.onConfirm;
        int mask = this.mask;
        ConfirmationDialogKt.showConfirmationDialog(title, subtitle, description, tag, onValueChange, onDismiss, onConfirm, composer, changed, mask);
        return Unit.INSTANCE;
    }
}
