/*
 * Captures all arguments of a text field whose value is an EditValue. When invoked with a composer
 * and an integer, it replays them through BasicTextFields.valueTextField. Alongside the field
 * settings it keeps two change-bit words and a defaults mask, which are forwarded after the
 * composer.
 */
package app.callbacks;

import app.compose.decor.DecorationBox;
import app.compose.input.DisplayTransformation;
import app.compose.input.EditValue;
import app.compose.interaction.InteractionTracker;
import app.compose.text.TextAppearance;
import app.graphics.PaintBrush;
import app.runtime.ComposerHandle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final EditValue value;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextAppearance textStyle;
    public final KeyboardConfig keyboardOptions;
    public final KeyboardHandlers keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final DisplayTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final InteractionTracker interactionSource;
    public final PaintBrush cursorBrush;
    public final DecorationBox decorationBox;
    /**
     * First change-bit word. invoke sets its lowest bit before normalising it.
     */
    public final int changed;
    /**
     * Second change-bit word, normalised without any added bit.
     */
    public final int changed1;
    /**
     * Defaults mask, forwarded exactly as stored with no normalising.
     */
    public final int defaults;

    public TextFieldLambda(EditValue value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
            TextAppearance textStyle, KeyboardConfig keyboardOptions, KeyboardHandlers keyboardActions, boolean singleLine, int maxLines,
            int minLines, DisplayTransformation visualTransformation, Function1 onTextLayout, InteractionTracker interactionSource,
            PaintBrush cursorBrush, DecorationBox decorationBox, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ComposerHandle composer = (ComposerHandle) o1;
        ((Integer) o2).getClass();
        // The integer argument only passes a null check. For changed 6 the callee receives
        // updateChangedFlags(7), while changed1 goes through updateChangedFlags as it is.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        DecorationBox box = decorationBox;
        int defaultsMask = defaults;
        // Arguments follow the field order, then come the composer, both flag words and the
        // defaults mask. A new field must keep this order aligned with valueTextField.
        BasicTextFields.valueTextField(value, onValueChange, modifier, enabled, this.readOnly, textStyle, this.keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, box, composer, flags, flags1,
                defaultsMask);
        return Unit.INSTANCE;
    }
}
