/*
 * Packs two unrelated deferred composable calls into one Function2 whose untyped fields change
 * meaning with kind. Kind 0 replays HomepageBloomreachContainer with its own content lambda and a
 * changed mask built from onDone, then returns Unit. Kind 1 calls PaymentMethodRowButtonKt.b and
 * passes p2's value straight through as its changed argument. It returns whatever b returns.
 */
package app.homepage;

import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import androidx.compose.runtime.internal.ComposableLambda;

import container.ContainerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import results.ResultCallback;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

// One class backs two composable callbacks; kind selects which body runs.
public final class RowLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * payload holds a String for kind 0 and PaddingValues for kind 1. action and options also
     * change type with kind, as the casts in invoke show, and callback is null for kind 0.
     */
    public final Object payload;
    public final boolean onFocus;
    public final ResultCallback callback;
    public final Object action;
    public final Object options;
    /**
     * Kind 0 uses onDone as the base of the changed mask. Kind 1 passes it to b as a plain int
     * before the Composer.
     */
    public final int onDone;
    private final ComposableLambda content;

    /**
     * Kind 0 constructor; content is stored in its own field and passed on in
     * invoke.
     */
    public RowLambda(Modifier modifier, String text, ComposableLambda content, Function0 onClick, boolean onFocus, ContainerConfig options, int onDone) {
        this.kind = 0;
        this.modifier = modifier;
        this.payload = text;
        this.callback = null;
        this.content = content;
        this.action = onClick;
        this.onFocus = onFocus;
        this.options = options;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only kinds 0 and 1 are set by the constructors, but any non-zero kind would take the
        // default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // For example, onDone 4 becomes 5 once the low bit is set.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onDone | 1);
                HomepageBloomreachContainerKt.HomepageBloomreachContainer(this.modifier, (String) this.payload, this.content, (Function0) this.action, this.onFocus, (ContainerConfig) this.options, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changed = (Integer) p2;
                // Unlike kind 0, this branch unboxes and uses p2, so a null p2 throws here as
                // well. The PaddingValues cast means only the kind 1 constructor can feed this
                // branch.
                return PaymentMethodRowButtonKt.b(this.onFocus, (PaddingValues) this.payload, this.callback, this.modifier, (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark) this.action, (ResultCallback) this.options, this.onDone, composer2, changed);
        }
    }

    /**
     * This is the kind 1 constructor. It leaves content null, and the trailing callback is stored
     * in options and cast back to ResultCallback in invoke.
     */
    public RowLambda(boolean onFocus, PaddingValues paddingValues, ResultCallback resultCallback, Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark flatWithCheckmark, ResultCallback trailing, int onDone) {
        this.kind = 1;
        this.onFocus = onFocus;
        this.payload = paddingValues;
        this.callback = resultCallback;
        this.modifier = modifier;
        this.action = flatWithCheckmark;
        this.options = trailing;
        this.content = null;
        this.onDone = onDone;
    }
}
