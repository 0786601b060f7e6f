/*
 * Holds the seventeen arguments of a SwitchKt.textField call and replays them with the runtime's
 * Composer. The boxed invoke casts and unboxes, and the private overload passes every field in
 * constructor order. It then adds the Composer and a flags word built from the captured changed
 * bits. The changed int given to invoke is only unboxed and does not reach textField.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import app.callbacks.KeyboardActions;
import app.callbacks.KeyboardOptions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import input.TextRange;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2 {
    public final boolean $align;
    public final TextRange $colors;
    public final int $imeAction;
    /**
     * Holds the TextStyle argument, which is passed fifth.
     */
    public final TextStyle $interactionSource;
    public final KeyboardActions $keyboardActions;
    public final KeyboardOptions $keyboardOptions;
    public final ComposableLambda $labelStyle;
    /**
     * Passed fifteenth, right after $imeAction. Both are ints, so a swap would compile without
     * error.
     */
    public final int $minLines;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    /**
     * The three ComposableLambda arguments go to $shape, $textStyle and $labelStyle in that order
     * and are passed sixth to eighth.
     */
    public final ComposableLambda $shape;
    public final boolean $state;
    public final Typography $style;
    public final ComposableLambda $textStyle;
    /**
     * Holds the TextFieldShape, passed last before the Composer; $style holds the Typography that
     * comes just before it.
     */
    public final TextFieldShape $typography;
    public final TextFieldValue $valueStyle;
    public final int $$changed;
    /**
     * A plain boolean passed ninth, not a defaults mask.
     */
    public final boolean $$default;

    public TextFieldLambda(TextFieldValue textFieldValue, Function1 onValueChange, Modifier modifier, boolean state, TextStyle textStyle, ComposableLambda firstLambda, ComposableLambda secondLambda, ComposableLambda thirdLambda, boolean defaultFlag, TextRange textRange, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean align, int imeAction, int minLines, Typography typography, TextFieldShape textFieldShape, int changed) {
        this.$valueStyle = textFieldValue;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$state = state;
        this.$interactionSource = textStyle;
        this.$shape = firstLambda;
        this.$textStyle = secondLambda;
        this.$labelStyle = thirdLambda;
        this.$$default = defaultFlag;
        this.$colors = textRange;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$align = align;
        this.$imeAction = imeAction;
        this.$minLines = minLines;
        this.$style = typography;
        this.$typography = textFieldShape;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // With bit 0 forced, a captured changed of 0 reaches textField as updateChangedFlags(1).
        SwitchKt.textField(this.$valueStyle, this.$onValueChange, this.$modifier, this.$state, this.$interactionSource, this.$shape, this.$textStyle, this.$labelStyle, this.$$default, this.$colors, this.$keyboardOptions, this.$keyboardActions, this.$align, this.$imeAction, this.$minLines, this.$style, this.$typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
