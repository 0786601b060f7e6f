// Cases of the R8-merged FragmentSwitchFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.

            case 5:
                /**
                 * The source must be a PagerState; any other type throws ClassCastException here,
                 * as every cast in this switch does.
                 */
                return ((androidx.compose.foundation.pager.PagerState) source).n();
            case 7:
                z3.F_2 controller = (z3.F_2) source;
                Object sharedState = z3.V_2.c;
                return new z3.V_2(controller.a, controller.b.s);
import com.soldevex.data.model.domain.soldevex.PaymentType;
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity;
import com.soldevex.feature.usermanagement.ui.fragment.EnterNameFragment;
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment;
import java.util.List;
import java.util.regex.Pattern;
import app.consent.wall.ConsentWallViewModel;
import app.reservation.viewmodel.SearchLocationViewModel;
import app.usermanagement.ui.AddPaymentCardActivityContractInput;
            case 0:
                EnterNameFragment enterNameFragment = (EnterNameFragment) source;
                Pattern pattern = EnterNameFragment.NAME_PATTERN_1;
                /**
                 * The cases with side effects run their action and return Unit.INSTANCE, so the
                 * caller always gets a value back.
                 */
                enterNameFragment.getViewModel().onActionInvoked();
                return Unit.INSTANCE;
            case 2:
                ((SearchLocationViewModel) source).handleAction();
                return Unit.INSTANCE;
            case 3:
                /**
                 * Returns true while the view model has no current selection (null), and false
                 * once one is set.
                 */
                return ((AddCardPaymentFragment) source).getViewModel().getCurrentSelection() == null;
            case 4:
                AndroidAutoSetupActivity activity = (AndroidAutoSetupActivity) source;
                /**
                 * The add-card contract receives exactly these three payment types, in this order.
                 * The null second argument to launch means default launch options.
                 */
                List paymentTypes = kotlin.collections.CollectionsKt.listOf(new PaymentType[]{PaymentType.GOOGLE_PAY, PaymentType.CORPORATE, PaymentType.MULTI_USE});
                AddPaymentCardActivityContractInput input = new AddPaymentCardActivityContractInput(paymentTypes);
                activity.getAddPaymentCardLauncher().launch(input, null);
                return Unit.INSTANCE;
            /**
             * Any kind without its own case in this switch lands here, for example 1 or 6, so the
             * source must then be a ConsentWallViewModel.
             */
            default:
                ConsentWallViewModel viewModel = (ConsentWallViewModel) source;
                /**
                 * The reload takes the view model's own consentWallModel field as its input.
                 * Nothing is passed in from outside.
                 */
                viewModel.loadConsents(viewModel.consentWallModel);
                return Unit.INSTANCE;
