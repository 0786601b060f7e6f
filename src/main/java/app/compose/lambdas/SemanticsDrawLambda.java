/*
 * Semantics block that sets an onClick action and the selected property. The click action is a
 * LaunchedCheckAction built from six of the captured values. selected takes the value of the
 * visible state at the time the block runs.
 */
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
    public final androidx.compose.runtime.MutableState startBrush;
    public final androidx.compose.runtime.MutableState endBrush;
    /**
     * Read on each run of the block; it must hold a Boolean.
     */
    public final androidx.compose.runtime.State visible;

    public SemanticsDrawLambda(kotlinx.coroutines.CoroutineScope coroutineScope, PrefsEditor state, float elevation, boolean enabled, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.State visibleState) {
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
        androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg;
        androidx.compose.runtime.MutableState mutableState = this.startBrush;
        androidx.compose.runtime.MutableState mutableState2 = this.endBrush;
        // A new LaunchedCheckAction is created on every run of the block, and the null label means
        // no action label is set.
        androidx.compose.ui.semantics.SemanticsPropertiesKt.onClick(semanticsScope, null, new LaunchedCheckAction(this.scope, this.state, this.elevation, this.enabled, mutableState, mutableState2));
        // The state is read here, not when the node is clicked, so selected reflects visible as it
        // is at this moment.
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setSelected(semanticsScope, ((Boolean) this.visible.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
