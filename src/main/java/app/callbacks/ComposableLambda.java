/*
 * Captures every argument of a rich-text call with inline content. When invoked with a composer
 * and an integer, it replays that call through RichTexts.textWithInlineContent and returns Unit.
 * The fields are final, so each invocation re-runs the call with the same captured values.
 */
package app.callbacks;

import app.compose.text.StyledText;
import app.compose.text.TextAppearance;
import app.runtime.ComposerHandle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final StyledText text;
    public final androidx.compose.ui.Modifier modifier;
    public final TextAppearance style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    /**
     * Change bits recorded at capture time. invoke always adjusts them before passing them on, so
     * this stored value never reaches the callee unchanged.
     */
    public final int changed;

    public ComposableLambda(StyledText text, androidx.compose.ui.Modifier modifier, TextAppearance style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o1).getClass();
        // The integer argument is only checked for null above. The flags passed on come from
        // changed with its lowest bit set, e.g. 4 becomes 5, and are then normalised by
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int minLines = this.minLines;
        Map inlineContent = this.inlineContent;
        RichTexts.textWithInlineContent(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, composer, flags);
        return Unit.INSTANCE;
    }
}
