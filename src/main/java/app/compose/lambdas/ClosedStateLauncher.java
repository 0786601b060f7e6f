/*
 * When invoked, asks the drawer state whether a move to DrawerPosition.Closed is allowed. If it is
 * and isVisible is true, it starts a FooterBinding coroutine in scope, and it returns Unit either
 * way.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * When visible and the drawer state accepts the closed position, launches the close task in the scope.
 */
public final class ClosedStateLauncher implements Function0 {
    public final boolean isVisible;
    public final DrawerStateHolder sheetState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ClosedStateLauncher(boolean isVisible, DrawerStateHolder sheetState,
            kotlinx.coroutines.CoroutineScope scope) {
        this.isVisible = isVisible;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // isVisible is checked first, so confirmStateChange is not invoked at all when it is
        // false.
        if (this.isVisible && ((Boolean) this.sheetState.confirmStateChange.invoke(DrawerPosition.Closed)).booleanValue()) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FooterBinding(this.sheetState, null));
        }
        return Unit.INSTANCE;
    }
}
