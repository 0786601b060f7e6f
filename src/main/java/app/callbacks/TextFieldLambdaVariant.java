/*
 * Same capture-and-replay pattern as the EditValue text field, but for a plain String value with a
 * DecorationSlot, replayed through BasicTextFields.stringTextField. Invoking it with a composer
 * and an integer re-runs the call with the stored settings, two normalised change-bit words and
 * the unchanged defaults mask, returning Unit.
 */
package app.callbacks;

import app.compose.blocks.DecorationSlot;
import app.compose.input.DisplayTransformation;
import app.compose.interaction.InteractionTracker;
import app.compose.text.TextAppearance;
import app.graphics.PaintBrush;
import app.runtime.ComposerHandle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambdaVariant implements Function2 {
    public final String value;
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
    public final DecorationSlot decorationBox;
    /**
     * First change-bit word. It gains its lowest bit in invoke before normalising.
     */
    public final int changed;
    /**
     * Second change-bit word. It is normalised only, with no bit added.
     */
    public final int changed1;
    /**
     * Defaults mask, passed through untouched.
     */
    public final int defaults;

    public TextFieldLambdaVariant(String value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
            TextAppearance textStyle, KeyboardConfig keyboardOptions, KeyboardHandlers keyboardActions, boolean singleLine, int maxLines,
            int minLines, DisplayTransformation visualTransformation, Function1 onTextLayout, InteractionTracker interactionSource,
            PaintBrush cursorBrush, DecorationSlot decorationBox, int changed, int changed1, int defaults) {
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
    public final Object invoke(Object o, Object o1) {
        ComposerHandle composer = (ComposerHandle) o;
        ((Integer) o1).getClass();
        // The integer argument's value is ignored after its null check. A changed of 2 becomes
        // updateChangedFlags(3), while changed1 is normalised unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        DecorationSlot box = decorationBox;
        int defaultsMask = defaults;
        // Captured values go in field order, then the composer, the two flag words and the
        // defaults mask. Adding a parameter means keeping this sequence in step with
        // stringTextField.
        BasicTextFields.stringTextField(value, onValueChange, modifier, enabled, this.readOnly, textStyle, this.keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, box, composer, flags, flags1,
                defaultsMask);
        return Unit.INSTANCE;
    }
}
