/*
 * When invoked, fires a SelectedVehicleEffect, handing it the result callback, view model, list
 * state and completion callback captured at construction.
 */
package app.vehicles.ui;

import app.compose.lambdas.LazyListState;

import runtime.TransitionUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchAction implements Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function1 onResult;
    public final TransitionUiModel viewModel;
    public final LazyListState state;
    public final Function0 onDone;

    public LaunchAction(kotlinx.coroutines.CoroutineScope scope, Function1 onResult, TransitionUiModel viewModel, LazyListState state, Function0 onDone) {
        this.scope = scope;
        this.onResult = onResult;
        this.viewModel = viewModel;
        this.state = state;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        LazyListState state = this.state;
        Function0 onDone = this.onDone;
        Function1 onResult = this.onResult;
        TransitionUiModel viewModel = this.viewModel;
        SelectedVehicleEffect effect = new SelectedVehicleEffect(onResult, viewModel, state, onDone, null);
        // The effect is launched in the captured scope with an empty context and default start, so
        // it is scheduled at once and is cancelled along with that scope. Invoke returns before
        // the effect finishes.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
