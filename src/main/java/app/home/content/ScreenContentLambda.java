/*
 * Compose restart body that re-invokes HomeScreenContentContainer with the stored list, title,
 * enabled flag, four Function0 handlers, a Function1 selector and a colors lambda.
 */
package app.home.content;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final List items;
    public final String title;
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function1 onSelect;
    /**
     * invoke casts this to Function4 when passing it on to the container.
     */
    public final ComposableLambda colors;

    public ScreenContentLambda(List items, String title, boolean enabled, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onDismiss, Function0 onRetry, Function1 onSelect, ComposableLambda colors, int changed) {
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer argument is only dereferenced, so a null throws. The mask comes from a fixed
        // constant rather than from the constructor's changed argument.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(100663297);
        ComposableLambda colors = this.colors;
        HomeScreenContentContainerKt.HomeScreenContentContainer(this.items, this.title, this.enabled, this.onPrimaryClick, this.onSecondaryClick, this.onDismiss, this.onRetry, this.onSelect, (kotlin.jvm.functions.Function4) colors, composer, $changed);
        return Unit.INSTANCE;
    }
}
