/*
 * Replays one of two composable calls with stored arguments, chosen by a branch that is set by
 * whichever constructor ran. The constructor taking a Modifier and three Strings sets branch 0,
 * which draws TitledHintButton and returns Unit.INSTANCE. The WalletUiState constructor sets
 * branch 1, which forwards to WalletScreenKt.p and returns its result. The shared Object fields
 * hold either shape's values, so invoke casts them back for each branch.
 */
package app.compose.button;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenWrapper implements Function2 {
    /**
     * Only 0 or 1 is ever assigned, one per constructor, and every value other than 0 takes the
     * wallet path.
     */
    public final int branch;
    public final Object payload;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final Function0 onClick;
    public final int changedFlags;

    public ScreenWrapper(androidx.compose.ui.Modifier modifier, String primary, String secondary, String extra, Function0 onClick, int changedFlags) {
        this.branch = 0;
        this.payload = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.branch) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Sets bit 0 of the stored changedFlags and normalizes it with updateChangedFlags;
                // the incoming int is ignored on this path.
                TitledHintButton.TitledHintButton((androidx.compose.ui.Modifier) this.payload, (String) this.primary, (String) this.secondary, (String) this.extra, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                Function0 extraCallback = (Function0) this.extra;
                int changedFlags = this.changedFlags;
                // Unlike case 0, the raw stored changedFlags and the incoming int both reach the
                // callee unchanged.
                return WalletScreenKt.p((WalletUiState) this.payload, (Function1) this.primary, (Function1) this.secondary, this.onClick, extraCallback, changedFlags, composer2, intValue);
        }
    }

    public ScreenWrapper(WalletUiState walletUiState, Function1 primary, Function1 secondary, Function0 onClick, Function0 extra, int changedFlags) {
        this.branch = 1;
        this.payload = walletUiState;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
}
