/*
 * Compose content lambda. When called with a composer and a changed-flags Integer, it renders
 * StyledContent with the modifier, style, width fraction and content captured at construction.
 */
package app.compose;

import app.home.model.ContentStyle;

import composition.ComposeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ContentStyle style;
    public final float widthFraction;
    public final Function1 content;

    public ContentLambda(androidx.compose.ui.Modifier modifier, ContentStyle style, float widthFraction, Function1 content, int optionIndex) {
        this.modifier = modifier;
        this.style = style;
        this.widthFraction = widthFraction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object userName, Object password) {
        // The first argument must be the composer. The Integer is only cast, so a non-Integer
        // throws ClassCastException, and its value is not read.
        ComposeContext $composer = (ComposeContext) userName;
        ((Integer) password).getClass();
        // The change flags come from a fixed constant passed through updateChangedFlags, not from
        // the caller's Integer.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
        float widthFraction = this.widthFraction;
        Function1 function1 = this.content;
        StyledContentKt.StyledContent(this.modifier, this.style, widthFraction, function1, $composer, $changed);
        return Unit.INSTANCE;
    }
}
