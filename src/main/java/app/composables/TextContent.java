/*
 * Replays TextComposablesKt.LabelText as a (Composer, Integer) function with the packed long
 * first, then the modifier and label. The field index supplies the change bits with bit 0 set, so
 * index 2 yields updateChangedFlags(3). The caller's Integer is only type-checked.
 */
package app.composables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final long packedValue;
    public final int index;

    public TextContent(int index, long packedValue, androidx.compose.ui.Modifier modifier, String label) {
        this.modifier = modifier;
        this.label = label;
        this.packedValue = packedValue;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(index | 1);
        String label = this.label;
        TextComposablesKt.LabelText(packedValue, modifier, label, composer, changed);
        return Unit.INSTANCE;
    }
}
