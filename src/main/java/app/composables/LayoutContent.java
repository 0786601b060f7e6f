/*
 * Replays ListItemComponents.TitledListItem as a (Composer, Integer) function with the twelve
 * stored arguments. It uses three flag words: flagsA gains bit 0 before updateChangedFlags, flagsB
 * goes through updateChangedFlags as it is, and flagsC is passed raw as the final argument. The
 * caller's Integer is only type-checked by its cast.
 */
package app.composables;

import androidx.compose.ui.graphics.Color;
import v1.TextStyle;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final TextStyle textStyle;
    public final Color shape;
    public final int colors;
    public final AnnotatedString typography;
    public final int elevation;
    public final int padding;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public LayoutContent(androidx.compose.ui.Modifier modifier, String title, String subtitle, TextStyle textStyle, Color shape, int colors, AnnotatedString typography, int elevation, int padding, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.elevation = elevation;
        this.padding = padding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first word is forced. flagsA 2 becomes 3 before conversion, while flagsB 2 is
        // converted as 2.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        int changedFlagsB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
        Function0 onDismiss = this.onDismiss;
        int flagsC = this.flagsC;
        // The Color in shape, the int colors and the AnnotatedString typography follow textStyle
        // in that order. This order must match the target's parameter list.
        ListItemComponents.TitledListItem(modifier, title, subtitle, textStyle, this.shape, colors, typography, elevation, padding, onClick, onLongClick, onDismiss, composer, changed, changedFlagsB, flagsC);
        return Unit.INSTANCE;
    }
}
