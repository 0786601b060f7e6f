/*
 * Replays a SectionLayout.Section call with a stored modifier, title, content lambda and float
 * spacing whenever the Composer invokes this object.
 */
package app.homepage;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final ComposableLambda content;
    public final float spacing;
    public final int flags;

    public TextLambda(Modifier modifier, String title, ComposableLambda content, float spacing, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, flags 0 becomes 1 before updateChangedFlags. p2 is checked only to be a
        // non-null Integer, and its value is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SectionLayout.Section(this.modifier, this.title, this.content, this.spacing, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
