/*
 * Replays a HomepageCarouselSection.HomepageCarousel call with the stored modifier, content
 * lambda, float size and four callbacks. The call runs each time the Composer invokes this object.
 */
package app.homepage;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final float size;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    public final Function0 onMoreClick;
    public final Function1 onItemSaved;

    /**
     * size is stored as a primitive float and handed to HomepageCarousel unchanged. The callbacks
     * are kept by reference and are not invoked here.
     */
    public ContentLambda(Modifier modifier, ComposableLambda content, float size, Function1 onItemClick, Function1 onItemShown, Function0 onMoreClick, Function1 onItemSaved, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.size = size;
        this.onItemClick = onItemClick;
        this.onItemShown = onItemShown;
        this.onMoreClick = onMoreClick;
        this.onItemSaved = onItemSaved;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, because the cast and getClass throw otherwise; its value
        // is ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed mask starts from a fixed constant, so every replay passes the same flags
        // however the carousel was first called.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(12610609);
        HomepageCarouselSection.HomepageCarousel(this.modifier, this.content, this.size, this.onItemClick, this.onItemShown, this.onMoreClick, this.onItemSaved, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
