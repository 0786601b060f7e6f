/*
 * Replays a HomepageHighlightsSection.HomepageHighlights call with a modifier, a content lambda
 * and three callbacks captured at construction.
 */
package app.homepage;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FieldLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onFocus;
    public final Function1 onDone;
    public final ComposableLambda content;
    public final Function1 onValueChange;

    /**
     * The constructor order (content, onFocus, onValueChange, onDone) differs from the field
     * declaration order. It matches the order HomepageHighlights receives after the modifier.
     */
    public FieldLambda(Modifier modifier, ComposableLambda content, Function1 onFocus, Function1 onValueChange, Function1 onDone, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.onFocus = onFocus;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // A constant mask is used for every replay. The preceding cast and getClass reject a null
        // or non-Integer p2.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(221617);
        HomepageHighlightsSection.HomepageHighlights(this.modifier, this.content, this.onFocus, this.onValueChange, this.onDone, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
