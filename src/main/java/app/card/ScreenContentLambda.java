/*
 * Captures the arguments of an input dialog and, when invoked with a Compose composer, calls
 * InputDialogsKt.showInputDialog with them and returns Unit; the second argument to invoke is not
 * read.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * Passed straight through as showInputDialog's third argument; it picks no branch in this
     * class.
     */
    public final int mode;
    public final String tag;
    public final String hint;
    public final Function1 onValueChange;
    public final Function0 onDismiss;

    public ScreenContentLambda(String title, String subtitle, int mode, String tag, String hint,
                               Function1 onValueChange, Function0 onDismiss, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.mode = mode;
        this.tag = tag;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The changed flags come from a fixed constant run through the runtime's
        // updateChangedFlags, not from the caller's changedArg.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        String title = this.title;
        String subtitle = this.subtitle;
        int mode = this.mode;
        String tag = this.tag;
        String hint = this.hint;
        Function1 onValueChange = this.onValueChange;
        Function0 onDismiss = this.onDismiss;
        InputDialogsKt.showInputDialog(title, subtitle, mode, tag, hint, onValueChange, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
