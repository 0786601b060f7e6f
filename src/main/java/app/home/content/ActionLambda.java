/*
 * Holds four zero-argument actions behind one Function0, with kind picking the branch. Kind 0
 * picks between two row specs and kind 1 launches a permission request. Kind 2 delegates to
 * WalletButtonsContent.i and any other kind to StateFlowsKt.b. target, arg and extra change type
 * with the kind.
 */
package app.home.content;

import app.prompts.PermissionPrompt;

import flows.StateFlowBuilder;

import launchers.ActivityResultLauncher2;

import rows.ComposeRowSpec;

import androidx.compose.runtime.MutableState;

import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor;
import com.stripe.android.uicore.utils.StateFlowsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public ActionLambda(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Returns target when the MutableState in extra reads true, and arg when it reads
                // false.
                return (ComposeRowSpec) (HomeScreenContentContainerKt.readBoolean((MutableState) this.extra) ? this.target : this.arg);
            case 1:
                // LOCATION asks for fine and coarse location together through the launcher in arg;
                // any other prompt asks for POST_NOTIFICATIONS through the launcher in extra.
                if (((PermissionPrompt) this.target) == PermissionPrompt.LOCATION) {
                    String[] locPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                    ((ActivityResultLauncher2) this.arg).launch(locPermissions, null);
                } else {
                    ((ActivityResultLauncher2) this.extra).launch("android.permission.POST_NOTIFICATIONS", null);
                }
                return Unit.INSTANCE;

            case 2: {
                WalletButtonsContent content = (WalletButtonsContent) this.target;
                WalletButtonsInteractor.WalletButton.ShopPay button = (WalletButtonsInteractor.WalletButton.ShopPay) this.arg;
                return WalletButtonsContent.i(content, button, (WalletButtonsViewClickHandler) this.extra);
            }

            default:
                // Any kind outside 0 to 2 lands here, so target, arg and extra must be a Function2
                // and two StateFlowBuilders.
                return StateFlowsKt.b((Function2) this.target, (StateFlowBuilder) this.arg, (StateFlowBuilder) this.extra);

        }
    }
}
