package app.compose.lambdas;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0, the one the app builds, runs action when handed a Throwable. The maps renderer's mode,
 * which passes a View and action to MapComposeViewRenderKt's helper, is the library's.
 */
public final class ViewRenderLambda implements Function1 {
    public final int mode;
    public final Function0 action;

    public ViewRenderLambda(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.mode) {
            default:
            case 0:
                // Only the cast touches the throwable. A null argument casts and still runs
                // action.
                Throwable throwable = (Throwable) argument;
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
