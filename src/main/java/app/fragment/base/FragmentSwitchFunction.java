package app.fragment.base;

import android.content.Context;
import android.content.Intent;

import com.soldevex.auth.ui.AuthActivity;
import com.soldevex.data.model.domain.soldevex.PaymentType;
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity;
import com.soldevex.feature.usermanagement.ui.fragment.EnterNameFragment;
import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment;
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment;

import java.util.List;
import java.util.regex.Pattern;

import app.consent.wall.ConsentWallViewModel;
import app.reservation.viewmodel.SearchLocationViewModel;
import app.usermanagement.ui.AddPaymentCardActivityContractInput;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many callers: kind picks the branch, and source must be the type that branch
 * casts to, else ClassCastException.
 */
public final class FragmentSwitchFunction implements Function0 {
    public final int kind;
    public final Object source;

    public FragmentSwitchFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (this.kind) {
            // Kinds 0, 1 and 2 forward an action to a view model and return Unit.
            case 0:
                EnterNameFragment enterNameFragment = (EnterNameFragment) source;
                Pattern pattern = EnterNameFragment.NAME_PATTERN_1;
                enterNameFragment.getViewModel().onActionInvoked();
                return Unit.INSTANCE;
            case 1:
                ((SetPasswordFragment) source).getViewModel().submitPassword();
                return Unit.INSTANCE;
            case 2:
                ((SearchLocationViewModel) source).handleAction();
                return Unit.INSTANCE;
            case 3:
                // Unlike the Unit branches, this one returns a Boolean that is true while nothing
                // is selected.
                return ((AddCardPaymentFragment) source).getViewModel().getCurrentSelection() == null;
            case 4:
                AndroidAutoSetupActivity activity = (AndroidAutoSetupActivity) source;
                List paymentTypes = kotlin.collections.CollectionsKt.listOf(new PaymentType[]{PaymentType.GOOGLE_PAY, PaymentType.CORPORATE, PaymentType.MULTI_USE});
                AddPaymentCardActivityContractInput input = new AddPaymentCardActivityContractInput(paymentTypes);
                activity.getAddPaymentCardLauncher().launch(input, null);
                return Unit.INSTANCE;
            case 6:
                String route = AuthActivity.ROUTE;
                Context authContext = (AuthActivity) source;
                // MAIN with the APP_MESSAGING category opens the messaging app; startActivity
                // throws ActivityNotFoundException if none exists.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_MESSAGING");
                authContext.startActivity(intent);
                return Unit.INSTANCE;
            // Kinds above 7, and any negative kind, reload consents from the view model's own
            // model.
            default:
                ConsentWallViewModel viewModel = (ConsentWallViewModel) source;
                viewModel.loadConsents(viewModel.consentWallModel);
                return Unit.INSTANCE;
        }
    }
}
