/*
 * Holds the arguments of a selectable, clickable text call and replays them through
 * RichTexts.selectableText when invoked with a composer and an integer. Two change-bit words are
 * kept because the call takes two flag arguments. Both are normalised before the call, and the
 * result is always Unit.
 */
package app.callbacks;

import app.compose.fonts.FontLoader;
import app.compose.selection.SelectionHandler;
import app.compose.text.StyledText;
import app.compose.text.TextAppearance;
import app.graphics.ColorSpec;
import app.runtime.ComposerHandle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final StyledText text;
    public final Function1 onTextLayout;
    public final boolean enabled;
    public final Map inlineContent;
    public final TextAppearance style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final FontLoader.Resolver fontResolver;
    public final SelectionHandler selectionHandler;
    public final ColorSpec color;
    public final Function1 onClick;
    /**
     * First change-bit word. invoke sets its lowest bit before normalising it.
     */
    public final int changed;
    /**
     * Second change-bit word. invoke normalises it without adding any bit.
     */
    public final int changed1;

    public ComposableWrapper(androidx.compose.ui.Modifier modifier, StyledText text, Function1 onTextLayout, boolean enabled, Map inlineContent,
            TextAppearance style, int overflow, boolean softWrap, int maxLines, int minLines, FontLoader.Resolver fontResolver,
            SelectionHandler selectionHandler, ColorSpec color, Function1 onClick, int changed, int changed1) {
        this.modifier = modifier;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.inlineContent = inlineContent;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontResolver = fontResolver;
        this.selectionHandler = selectionHandler;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o1).getClass();
        // Beyond the null check on the integer argument, its value is unused. Only the first word
        // gets the extra low bit: changed 0 becomes 1 before normalising, while changed1 0 goes in
        // as 0.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        ColorSpec color = this.color;
        Function1 onClick = this.onClick;
        // Captured values are passed in field order, followed by the composer and the two
        // normalised flag words. Keep this order aligned with selectableText if a field is added.
        RichTexts.selectableText(modifier, text, onTextLayout, enabled, inlineContent, style, overflow, softWrap, maxLines, minLines, fontResolver,
                selectionHandler, color, onClick, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
