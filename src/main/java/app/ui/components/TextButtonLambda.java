/*
 * Semantics callback that gives a node a content description taken from text and a click action
 * that wraps onClick. kind, chosen by the caller, selects one of two variants. Both wrappers are
 * built anew on every invoke.
 */
package app.ui.components;

import app.activityresult.ActionRouter;
import app.composables.InlineSignupThunk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class TextButtonLambda implements Function1 {
    /**
     * 0 picks the plain variant, and any other value the variant that also sets a traversal index.
     */
    public final int kind;
    public final String text;
    public final Function0 onClick;

    public TextButtonLambda(String label, Function0 onClick, int kind) {
        this.kind = kind;
        this.text = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope) {
        final int kind = this.kind;
        final SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) scope;
        // Kind 0 sets only the description and the click action. Every other kind also sets the traversal index
        // to 1.0 first and wraps onClick differently.
        switch (kind) {
            case 0: {
                SemanticsPropertiesKt.setContentDescription(semanticsScope, this.text);
                // The null label leaves the click action without a custom label; the wrapper is
                // built with 2 and onClick.
                SemanticsPropertiesKt.onClick(semanticsScope, null, new InlineSignupThunk(2, this.onClick));
                return Unit.INSTANCE;
            }
            default: {
                SemanticsPropertiesKt.setTraversalIndex(semanticsScope, 1.0f);
                SemanticsPropertiesKt.setContentDescription(semanticsScope, this.text);
                // The wrapper here is an ActionRouter built with 11, so the two kinds run onClick
                // through different wrapper types.
                SemanticsPropertiesKt.onClick(semanticsScope, null, new ActionRouter(11, this.onClick));
                return Unit.INSTANCE;
            }
        }
    }
}
