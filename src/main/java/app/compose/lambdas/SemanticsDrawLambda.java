package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block: registers a LaunchedCheckAction and applies the current visibility flag.
 */
public final class SemanticsDrawLambda implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PrefsEditor state;
    public final float elevation;
    public final boolean enabled;
    public final V0.q0_2 startBrush;
    public final V0.q0_2 endBrush;
    public final V0.y1_2 visible;

    public SemanticsDrawLambda(kotlinx.coroutines.CoroutineScope coroutineScope, PrefsEditor state, float elevation, boolean enabled, V0.q0_2 mutableState, V0.q0_2 mutableState2, V0.y1_2 visibleState) {
        this.scope = coroutineScope;
        this.state = state;
        this.elevation = elevation;
        this.enabled = enabled;
        this.startBrush = mutableState;
        this.endBrush = mutableState2;
        this.visible = visibleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Q1.H_2 semanticsScope = (Q1.H_2) arg;
        V0.q0_2 mutableState = this.startBrush;
        V0.q0_2 mutableState2 = this.endBrush;
        // A new LaunchedCheckAction is built each time this block runs, capturing the fields as
        // they are at that moment.
        Q1.D_2.b(new LaunchedCheckAction(this.scope, this.state, this.elevation, this.enabled, mutableState, mutableState2), semanticsScope);
        // visible is read when the block runs, so a later change shows only after it runs again.
        // The value must be a Boolean.
        Q1.D_2.h(((Boolean) this.visible.getValue()).booleanValue(), semanticsScope);
        return Unit.a;
    }
}
