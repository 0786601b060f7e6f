/*
 * Replays ListItemComponents.TitleSubtitleRow as a (Composer, Integer) function, passing name,
 * label, the two ints, the AnnotatedString and the click callback in field order. The change bits
 * are a constant updateChangedFlags(1), and the caller's Integer is only type-checked by its cast.
 */
package app.composables;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NamedContent implements Function2 {
    public final String name;
    public final String label;
    /**
     * count and then size go to TitleSubtitleRow between label and style.
     */
    public final int count;
    public final int size;
    public final AnnotatedString style;
    public final Function0 onClick;

    public NamedContent(String name, String label, int count, int size, AnnotatedString style, Function0 onClick, int flags) {
        this.name = name;
        this.label = label;
        this.count = count;
        this.size = size;
        this.style = style;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        String name = this.name;
        AnnotatedString style = this.style;
        Function0 onClick = this.onClick;
        ListItemComponents.TitleSubtitleRow(name, label, count, size, style, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
