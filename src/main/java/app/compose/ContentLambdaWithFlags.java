/*
 * Compose content lambda. When called with a composer and a flags Integer, it renders OptionButton
 * with the modifier, value, position flag and both callbacks captured at construction.
 */
package app.compose;

import composition.ComposeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambdaWithFlags implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float value;
    public final boolean position;
    public final Function1 onChange;
    public final Function1 onFinished;

    public ContentLambdaWithFlags(androidx.compose.ui.Modifier modifier, float value, boolean position, Function1 onChange, Function1 onFinished, int label) {
        this.modifier = modifier;
        this.value = value;
        this.position = position;
        this.onChange = onChange;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object userName, Object password) {
        ComposeContext $composer = (ComposeContext) userName;
        ((Integer) password).getClass();
        // The flags passed to OptionButton come from a fixed constant through updateChangedFlags,
        // whatever the caller sent.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        Function1 onChange = this.onChange;
        Function1 onFinished = this.onFinished;
        OptionButtonKt.OptionButton(this.modifier, this.value, this.position, onChange, onFinished, $composer, $changed);
        return Unit.INSTANCE;
    }
}
