/*
 * A Function2 whose kind, given by the caller, selects which composable it replays: a section, a
 * wallet-buttons block or an item. The three Object slots hold that call's arguments and are cast
 * back in invoke. Callers must therefore pass the types the chosen branch expects, or invoke
 * throws ClassCastException.
 */
package app.ui.components;

import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import widgets.ItemContent;
import widgets.ItemModel;

public final class ComposeDispatchLambda implements Function2 {
    /**
     * 0 renders a section, 1 wallet buttons, and every other value an item.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Unlike the sibling classes, kind is a constructor argument rather than fixed per
     * constructor, and changed comes first.
     */
    public ComposeDispatchLambda(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Case 0 and the default both set the lowest flag bit before updateChangedFlags.
                // Case 1 instead passes the stored flags and the raw Integer separately.
                final int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                // The second slot must hold a Modifier.Companion here, while the default branch
                // accepts any Modifier.
                SectionContent.section((SectionModel) this.first, (androidx.compose.ui.Modifier.Companion) this.second, (ComposableLambda) this.third, composer2, t);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) composer;
                final int intValue = (Integer) changed;
                final Object content = this.first;
                final Object state = this.second;
                final Object handler = this.third;
                final int changed2 = this.changed;
                // The callee's result is returned as is rather than Unit.
                return WalletButtonsContent.d((WalletButtonsContent) content, (WalletButtonsInteractor.State) state, (WalletButtonsViewClickHandler) handler, changed2, composer2, intValue);
            }
            default: {
                final Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                final int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ItemContent.render((ItemModel) this.first, (androidx.compose.ui.Modifier) this.second, (ComposableLambda) this.third, composer2, t);
                return Unit.INSTANCE;
            }
        }
    }
}
