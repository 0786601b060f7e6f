package app.ui.components;

import app.activityresult.ActionRouter;
import app.composables.InlineSignupThunk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Sets accessibility semantics, with the description taken from text and the click action built
 * from onClick.
 */
public final class TextButtonLambda implements Function1 {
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
        // Kind 0 sets only the description and the click action. Every other kind also sets the
        // value to 1.0 first and wraps onClick differently.
        switch (kind) {
            case 0: {
                SemanticsPropertiesKt.setDescription(semanticsScope, this.text);
                SemanticsPropertiesKt.setOnClick(new InlineSignupThunk(2, this.onClick), semanticsScope);
                return Unit.INSTANCE;
            }
            default: {
                SemanticsPropertiesKt.setValue(semanticsScope, 1.0f);
                SemanticsPropertiesKt.setDescription(semanticsScope, this.text);
                SemanticsPropertiesKt.setOnClick(new ActionRouter(11, this.onClick), semanticsScope);
                return Unit.INSTANCE;
            }
        }
    }
}
