/*
 * Holds the arguments of one text-field call and replays them into TextFieldLayout.textField when
 * invoked with a Composer and an Integer, so the same call can run again later. The constructor
 * stores its values in final fields, and invoke passes those fields back in the order textField
 * expects. The composer and the computed flags come last in that call. The returned Unit carries
 * no value.
 */
package app.ui.components;

import app.callbacks.KeyboardActions;
import app.callbacks.KeyboardOptions;
import androidx.compose.runtime.internal.ComposableLambda;
import input.FieldTransformation;
import interaction.InteractionHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBindingLambda implements Function2 {
    public final String label;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle interactionSource;
    public final ComposableLambda leadingIcon;
    public final ComposableLambda trailingIcon;
    public final FieldTransformation colors;
    public final KeyboardOptions textStyle;
    public final KeyboardActions elevation;
    public final boolean selected;
    public final int width;
    public final int height;
    public final InteractionHolder shapeSpec;
    public final ToggleTrigger layout;

    public ComposeBindingLambda(String label, Function1 onClick, androidx.compose.ui.Modifier modifier, boolean selected, TextStyle interactionSource, ComposableLambda leadingIcon, ComposableLambda trailingIcon, FieldTransformation colors, KeyboardOptions textStyle, KeyboardActions elevation, boolean enabled, int width, int height, InteractionHolder shapeSpec, ToggleTrigger layout, int changed) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = selected;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.selected = enabled;
        this.width = width;
        this.height = height;
        this.shapeSpec = shapeSpec;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from a fixed constant passed through updateChangedFlags, not from the
        // changed argument. That argument is only cast to Integer on the line above, which throws
        // ClassCastException if it is something else and NullPointerException if it is null.
        final int t = RecomposeScopeImplKt.updateChangedFlags(806879233);
        // The composer received by invoke becomes the second-to-last argument and t the last,
        // after the fifteen stored values.
        TextFieldLayout.textField(this.label, this.onClick, this.modifier, this.enabled, this.interactionSource, this.leadingIcon, this.trailingIcon, this.colors, this.textStyle, this.elevation, this.selected, this.width, this.height, this.shapeSpec, this.layout, composer2, t);
        return Unit.INSTANCE;
    }
}
