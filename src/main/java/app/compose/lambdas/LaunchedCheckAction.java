/*
 * Click action that starts a ClockAnimationTask coroutine in scope with the captured PrefsEditor,
 * elevation, flag and two mutable states, and reports the click as handled.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function0;

/**
 * Launches a ClockAnimationTask in the captured scope and returns true.
 */
public final class LaunchedCheckAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PrefsEditor state;
    public final float elevation;
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState startBrush;
    public final androidx.compose.runtime.MutableState endBrush;

    public LaunchedCheckAction(kotlinx.coroutines.CoroutineScope coroutineScope, PrefsEditor columnScope, float elevation, boolean enabled, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.scope = coroutineScope;
        this.state = columnScope;
        this.elevation = elevation;
        this.enabled = enabled;
        this.startBrush = mutableState;
        this.endBrush = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.startBrush;
        androidx.compose.runtime.MutableState state2 = this.endBrush;
        // A new task is built on every invocation, so repeated clicks start separate coroutines;
        // null is passed as the last constructor argument.
        ClockAnimationTask task = new ClockAnimationTask(this.state, this.elevation, this.enabled, state, state2, null);
        // The returned Job is not kept, so the task cannot be cancelled from here;
        // EmptyCoroutineContext adds nothing to the scope's own context.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        // True is returned without waiting for the task, whatever its outcome.
        return Boolean.TRUE;
    }
}
