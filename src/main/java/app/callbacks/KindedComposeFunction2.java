/*
 * Packs five composable calls into one Function2, chosen by kind. Kind 0 draws a shadow box from a
 * Modifier. Kinds 1 to 3 pass a view model, a string or an interactor to functions in the consent,
 * wallets-divider and manage-screen classes. Any other kind goes to ShopPayActivity.O. target
 * holds the single argument, and flags is passed along to every call.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentViewModel;
import com.stripe.android.paymentsheet.ui.WalletsDividerKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.shoppay.ShopPayActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedComposeFunction2 implements Function2 {
    /**
     * Selects the branch in invoke. It must agree with target's runtime type, or the cast in that
     * branch throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public final int flags;

    public KindedComposeFunction2(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: return renderShadowBox((Composer) arg1, (Integer) arg2);
            case 1: return showConsent((Composer) arg1, (Integer) arg2);
            case 2: return showWalletsDivider((Composer) arg1, (Integer) arg2);
            case 3: return showManageScreen((Composer) arg1, (Integer) arg2);
            // Any kind above 3, and any negative kind, falls through to this branch.
            default: return showShopPay((Composer) arg1, (Integer) arg2);
        }
    }

    private Object renderShadowBox(Composer composer, int intValue) {
        // Kind 0 ignores the incoming int and builds its mask from constant 1, then returns Unit.
        // Kinds 1 to 4 forward the incoming int as their last argument and return the callee's
        // result.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShadowPainter.shadowBox((Modifier) target, changed, composer, flags);
        return Unit.INSTANCE;
    }

    private Object showConsent(Composer composer, int intValue) {
        int i = intValue;
        OAuthConsentViewModel oAuthConsentViewModel = (OAuthConsentViewModel) target;
        int flags = this.flags;
        return OAuthConsentScreenKt.k(oAuthConsentViewModel, flags, composer, i);
    }

    private Object showWalletsDivider(Composer composer, int intValue) {
        int i = intValue;
        String redisplayLabel = (String) target;
        int flags = this.flags;
        return WalletsDividerKt.a(redisplayLabel, flags, composer, i);
    }

    private Object showManageScreen(Composer composer, int intValue) {
        int i = intValue;
        ManageScreenInteractor interactor = (ManageScreenInteractor) target;
        int flags = this.flags;
        return ManageScreenUIKt.c(interactor, flags, composer, i);
    }

    private Object showShopPay(Composer composer, int intValue) {
        int i = intValue;
        ShopPayActivity shopPayActivity = (ShopPayActivity) target;
        int flags = this.flags;
        return ShopPayActivity.O(shopPayActivity, flags, composer, i);
    }

    /**
     * Fixes kind at 0, so target must be a Modifier; the int parameter is not stored.
     */
    public KindedComposeFunction2(Modifier target, int i, int flags) {
        this.kind = 0;
        this.target = target;
        this.flags = flags;
    }
}
