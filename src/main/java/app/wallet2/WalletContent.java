/*
 * Holds the arguments for one of two composable calls, chosen by siblingCount, which each
 * constructor fixes. The ArrayList constructor sets 0, and invoke then renders TabRowHostKt.tabRow
 * with the modifier, list, index and callback; the ResolvableString constructor sets 1, and invoke
 * then calls WalletScreenKt.q with the text, hint style, modifier, both stored ints and the
 * caller's changed value.
 */
package app.wallet2;

import androidx.compose.runtime.Composer;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.wallet.LinkHintStyle;
import com.stripe.android.link.ui.wallet.WalletScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WalletContent implements Function2 {
    public final int siblingCount;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * viewModel and stateHolder are shared slots: the tab list and its callback in variant 0, the
     * text and hint style in variant 1.
     */
    public final Object viewModel;
    public final int index;
    public final Object stateHolder;
    public final int flags;

    public WalletContent(androidx.compose.ui.Modifier modifier, ArrayList arrayList, int i, Function1 function1, int i2) {
        this.siblingCount = 0;
        this.modifier = modifier;
        this.viewModel = arrayList;
        this.index = i;
        this.stateHolder = function1;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.siblingCount) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Changed flags are the stored flags with bit 0 set, e.g. 2 becomes 3.
                TabRowHostKt.tabRow(this.modifier, (ArrayList) this.viewModel, this.index, (Function1) this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This branch forwards the caller's int unchanged and returns the callee's result
                // rather than Unit.INSTANCE.
                return WalletScreenKt.q((ResolvableString) this.viewModel, (LinkHintStyle) this.stateHolder, this.modifier, this.index, this.flags, composer2, intValue);
        }
    }

    public WalletContent(ResolvableString resolvableString, LinkHintStyle linkHintStyle, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.siblingCount = 1;
        this.viewModel = resolvableString;
        this.stateHolder = linkHintStyle;
        this.modifier = modifier;
        this.index = i;
        this.flags = i2;
    }
}
