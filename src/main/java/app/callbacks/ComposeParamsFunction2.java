/*
 * Holds every argument of one IndicatorItemMapper.textField call, including two changed masks, and
 * replays that call when invoked with a Composer and an int. The constructor stores its eighteen
 * arguments unchanged, and invoke passes them back in the same order, with the composer inserted
 * after shape. The int given to invoke is never read, so recomposition flags come only from
 * changedFlags and defaultFlags captured at construction.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import decoration.ResultCallback;
import androidx.compose.runtime.RecomposeScopeImplKt;
import graphics.CursorBrush;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import input.TextRange;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeParamsFunction2 implements Function2 {
    public final TextFieldValue source;

    public final Function1 onChange;

    public final Modifier modifier;

    public final TextStyle style;

    public final TextRange textLayoutFactory;

    public final Function1 onLayout;

    public final InteractionSource colors;

    public final CursorBrush textStyle;

    public final boolean enabled;

    public final int minLines;

    public final int maxLines;

    public final ImeOptions options;

    public final KeyboardActions interaction;

    public final boolean readOnly;

    public final boolean singleLine;

    public final ResultCallback shape;

    /**
     * Changed mask captured from the caller; invoke forces bit 0 on before converting it.
     */
    public final int changedFlags;

    /**
     * Second mask, converted by updateChangedFlags without any extra bit and passed as textField's
     * last argument.
     */
    public final int defaultFlags;

    public ComposeParamsFunction2(TextFieldValue source, Function1 onChange, Modifier modifier, TextStyle style, TextRange textLayoutFactory, Function1 onLayout, InteractionSource colors, CursorBrush textStyle, boolean enabled, int minLines, int maxLines, ImeOptions options, KeyboardActions interaction, boolean readOnly, boolean singleLine, ResultCallback shape, int changedFlags, int defaultFlags) {
        this.source = source;
        this.onChange = onChange;
        this.modifier = modifier;
        this.style = style;
        this.textLayoutFactory = textLayoutFactory;
        this.onLayout = onLayout;
        this.colors = colors;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.options = options;
        this.interaction = interaction;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // Bit 0 is set on the stored mask before conversion, so a stored 6 goes in as 7; the
        // defaults mask on the next line gets no such bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        ImeOptions options = this.options;
        boolean singleLine = this.singleLine;
        ResultCallback shape = this.shape;
        // Some field names do not match the role of their textField position; for example, colors
        // carries an InteractionSource and interaction carries KeyboardActions. Keep the positions
        // aligned when editing, whatever the names say.
        IndicatorItemMapper.textField(this.source, this.onChange, this.modifier, this.style, this.textLayoutFactory, this.onLayout, this.colors, this.textStyle, this.enabled, this.minLines, this.maxLines, options, this.interaction, this.readOnly, singleLine, shape, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
