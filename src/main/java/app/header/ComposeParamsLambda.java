/*
 * Compose restart body that re-invokes TextMapper.TextBlock with the stored modifier, two strings
 * and three ints, in the same order they were given to the constructor.
 */
package app.header;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeParamsLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int first;
    public final int second;
    public final int third;
    public final int changed;
    public final int flags;

    public ComposeParamsLambda(Modifier modifier, String title, String subtitle, int first, int second, int third, int changed, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 ORed in and normalized; flags goes to TextBlock unchanged. For
        // example, changed 4 becomes 5 while flags stays as stored.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int third = this.third;
        int flags = this.flags;
        TextMapper.TextBlock(modifier, title, subtitle, first, second, third, composer2, $changed, flags);
        return Unit.INSTANCE;
    }
}
