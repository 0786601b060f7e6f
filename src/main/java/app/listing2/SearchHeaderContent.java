/*
 * Replays SearchContentKt.SearchHeader with a title, subtitle, text, icon and two callbacks fixed
 * at construction, using whatever composer invoke receives. The constructor's changed argument and
 * invoke's Integer are both ignored, and the flags come from the constant 1.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchHeaderContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final String $title;
    public final String $subtitle;
    public final String $text;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final Function0 $onClick;
    public final Function0 $onDismiss;

    public SearchHeaderContent(String title, String subtitle, String text, androidx.compose.ui.graphics.vector.ImageVector icon, Function0 onClick, Function0 onDismiss, int changed) {
        $title = title;
        $subtitle = subtitle;
        $text = text;
        this.$icon = icon;
        $onClick = onClick;
        $onDismiss = onDismiss;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Constant input, so the header is always called with the same flags regardless of how
        // this object was built.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchContentKt.SearchHeader($title, $subtitle, $text, this.$icon, $onClick, $onDismiss, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
