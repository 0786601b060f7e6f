/*
 * Builds a new SheetStateModel from the incoming SheetContentState each time it is invoked.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a SheetStateModel from a SheetContentState and the captured callbacks.
 */
public final class StateCopyMapper implements Function1 {
    public final boolean isEnabled;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 mapper;

    /**
     * The constructor order is enabled, onDismiss, onConfirm, mapper; SheetStateModel takes the
     * content state between onConfirm and mapper.
     */
    public StateCopyMapper(boolean enabled, Function0 onDismiss, Function0 onConfirm, Function1 mapper) {
        this.isEnabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a SheetContentState; the captured callbacks are passed by reference
        // and reused across calls.
        SheetContentState contentState = (SheetContentState) arg;
        Function0 onConfirm = this.onConfirm;
        Function1 mapper = this.mapper;
        
        boolean isEnabled = this.isEnabled;
        Function0 onDismiss = this.onDismiss;
        
        return new SheetStateModel(isEnabled, onDismiss, onConfirm, contentState, mapper);
    }
}
