/*
 * Compose restart lambda that re-renders MapScreen. It holds the arguments of one MapScreen.Render
 * call. When invoked with a Composer, it calls Render again with those same values, that composer
 * and freshly computed changed flags.
 */
package app.home.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.driveup2.DriveUpCardData;

public final class ViewStateInvoker implements Function2 {
    public final Function0 stateProvider;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final DriveUpCardData config;
    public final boolean enabled;
    public final int mode;

    // flags is accepted but not stored
    public ViewStateInvoker(Function0 stateProvider, Function1 onChange, Function1 onSelect, Function1 onDismiss, DriveUpCardData config, boolean enabled, int flags, int mode) {
        this.stateProvider = stateProvider;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.config = config;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a fixed constant passed through updateChangedFlags, not from the
        // caller's changed argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(32769);
        // mode is passed after the flags, in the position Render declares for it.
        MapScreen.Render(stateProvider, onChange, onSelect, onDismiss, config, enabled, composer, changedFlags, mode);
        return Unit.INSTANCE;
    }
}
