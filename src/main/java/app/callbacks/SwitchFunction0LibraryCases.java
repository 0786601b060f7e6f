// Cases of the R8-merged SwitchFunction0 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.analytics4.PageNameOnlyEvents;
import app.auth.social.SocialProvider;
import app.auth.social.SocialProviders;
import app.checkout3.PoaCheckoutViewModel;
import app.compose.lambdas.DrawerDefaults;
import app.compose.lambdas.DrawerStateHolder;
import app.compose.material.SearchState;
import app.compose.material.TabRowItems;
import app.compose.material.TabRowMetrics;
import app.flow.StateFlowHolder;
import app.init.InitializerHolder;
import app.math.Interpolation;
import app.resources.Drawables;
import androidx.compose.runtime.MutableState;
import app.runtime.RuntimeComposer;
import app.units.Dimension;
import app.units.ScreenDensity;
import app.views.InvalidationTarget;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import checkout.ui.viewmodel.VehicleListViewModel;
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity;
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import com.stripe.android.StripePaymentController;
import com.stripe.android.analytics.SessionSavedStateHandler;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.NativeLinkArgs;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.shoppay.ShopPayActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.PaymentAuthWebViewActivity;
import lanrenor.ConversationKitEvent;
import lanrenor.Result;
import home.viewmodel.HomeViewModel;
import kotlin.jvm.functions.Function1;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView;
            /**
             * Each case casts target to the type its code needs, so a target of another type
             * throws ClassCastException; case 0 returns whatever initialize gives.
             */
            case 0:
                return ((InitializerHolder) target).initialize();
            /**
             * postInvalidate schedules the redraw instead of drawing at once, and Android allows
             * it from threads other than the UI thread.
             */
            case 1:
                ((InvalidationTarget) target).view.postInvalidate();
                return Unit.INSTANCE;
            case 3:
                {
                    // Starts social login on the activity with the provider held in
                    // SocialProviders.primary.
                    SocialProvider provider = SocialProviders.primary;
                    SocialLoginActivity.startSocialLogin((SocialLoginActivity) target, provider);
                    return Unit.INSTANCE;
                }
            /**
             * Case 4 asks the checkout activity's view model to refresh and returns Unit.
             */
            case 4:
                {
                    int stability = PoaCheckoutActivity.stability;
                    ((PoaCheckoutViewModel) ((PoaCheckoutActivity) target).getViewModel()).refresh();
                    return Unit.INSTANCE;
                }
            /**
             * Case 5 runs setupUi on the pre-book checkout activity again.
             */
            case 5:
                {
                    int stability = PreBookCheckoutActivity.stability;
                    ((PreBookCheckoutActivity) target).setupUi();
                    return Unit.INSTANCE;
                }
            case 6:
                /**
                 * The target serves as the Context for loading the drawable with this resource id.
                 */
                return Drawables.load(2131231886, (Context) target);
            case 7:
                ((HomeViewModel) target).resetUiState();
                return Unit.INSTANCE;
            /**
             * Case 7 resets the home view model's UI state.
             */
            case 8:
                {
                    DrawerStateHolder drawerState = (DrawerStateHolder) target;
                    // A null density is rejected with IllegalArgumentException whose message names
                    // the drawer state; otherwise the DrawerDefaults threshold is converted to
                    // pixels with that density.
                    ScreenDensity density = (ScreenDensity) drawerState.densityState.getValue();
                    if (density == null) {
                        String message = "The density on DrawerState (" + drawerState
                                + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?";
                        throw new IllegalArgumentException(message.toString());
                    }
                    return density.toPx(DrawerDefaults.threshold);
                }
            case 9:
                {
                    // Start value, end value and the items' current value go to
                    // Interpolation.lerp, and the float it returns is wrapped as a Dimension.
                    float value = Interpolation.lerp(TabRowMetrics.startValue, TabRowMetrics.endValue, ((TabRowItems) target).invoke());
                    return new Dimension(value);
                }
            case 10:
                /**
                 * Case 10 hands the SavedStateHandle to the session handler and returns its
                 * result.
                 */
                return SessionSavedStateHandler.a((androidx.lifecycle.SavedStateHandle) target);
            case 11:
                {
                    // Progress from the current anchor towards the target anchor, clamped to [0, 1].
                    SearchState state = (SearchState) target;
                    float currentPosition = state.getAnchors().positionOf(state.currentValue.getValue());
                    // The distance is signed, so movement towards a lower anchor position divides
                    // two negative numbers and still yields positive progress.
                    float distance = state.getAnchors().positionOf(state.targetValue.getValue()) - currentPosition;
                    float abs = Math.abs(distance);
                    float progress;
                    // A gap that is NaN or at most 1e-6 means the two anchors coincide, so
                    // progress counts as complete instead of dividing by almost zero.
                    if (!Float.isNaN(abs) && abs > 1e-06F) {
                        // Example: current at 0, target at 200 and offset 50 give 50 / 200 = 0.25.
                        progress = (state.getOffset() - currentPosition) / distance;
                        // Values within 1e-6 of either end snap to exactly 0 or 1, which also caps
                        // any overshoot past them.
                        if (progress < 1e-06F) {
                            progress = 0.0F;
                        } else if (progress > 0.999999F) {
                            progress = 1.0F;
                        }
                    } else {
                        progress = 1.0F;
                    }
                    return progress;
                }
            case 12:
                /**
                 * The value of a successful result must be a String, or the cast throws
                 * ClassCastException; it is wrapped as a ValueReceived event.
                 */
                return new ConversationKitEvent.ValueReceived((String) ((Result.Success) target).value);
            case 13:
                /**
                 * Case 13 returns the composer's current context.
                 */
                return ((RuntimeComposer) target).currentContext();
            case 14:
                {
                    int viewStability = ConversationsListView.r;
                    // findViewById returns null when no child with this id exists, and the cast to
                    // RecyclerView passes that null through.
                    return (RecyclerView) ((ConversationsListView) target).findViewById(2131429862);
                }
            case 15:
                {
                    androidx.room.i_2 roomHelper = (androidx.room.i_2) target;
                    // Yields true unless the held object is in compatibility mode and not open
                    // internally; in that one case fallback is returned.
                    return !roomHelper.a.inCompatibilityMode() || roomHelper.a.isOpenInternal$room_runtime() ? true : fallback;
                }
            case 16:
                {
                    VehicleListViewModel viewModel = (VehicleListViewModel) target;
                    // The page view is tracked before the UI state changes to adding a vehicle,
                    // built with 2, false and the view model's US flag.
                    viewModel.ampli.trackPage(PageNameOnlyEvents.PageName.VRM_PAGE);
                    VehicleListViewModel.UiState.AddVehicle addVehicle = new VehicleListViewModel.UiState.AddVehicle(2, false, viewModel.isInUS);
                    StateFlowHolder uiState = viewModel.uiState;
                    // Calling getClass() on a null uiState throws NullPointerException before
                    // updateState can run.
                    uiState.getClass();
                    uiState.updateState(null, addVehicle);
                    return Unit.INSTANCE;
                }
            case 17:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                return ((StripePaymentController.Companion) null).a((String) target);
            case 19:
                /**
                 * Cases 19 to 28 and the default forward the cast target to one method of the
                 * matching class and return its result; any code above 28 reaches the default and
                 * needs a PaymentAuthWebViewActivity.
                 */
                return CustomerSheetScreenKt.j((Function1) target);
            case 20:
                return ((LinkActivityViewModel.Companion) null).c((NativeLinkArgs) target);
            case 21:
                return EmbeddedPaymentElementViewModelModule.Companion.c((EmbeddedConfirmationStateHolder) target);
            case 22:
                return Stripe3ds2TransactionActivity.T((Stripe3ds2TransactionActivity) target);
            case 23:
                return PaymentOptionsActivity.S((PaymentOptionsActivity) target);
            case 24:
                return NavigationHandler.d((NavigationHandler) target);
            case 25:
                return ShopPayActivity.M((ShopPayActivity) target);
            case 26:
                return ChallengeActivity.W((ChallengeActivity) target);
            case 27:
                return StripeBottomSheetState.b((StripeBottomSheetState) target);
            case 28:
                return CardNumberEditText.h((CardNumberEditText) target);
            default:
                return PaymentAuthWebViewActivity.T((PaymentAuthWebViewActivity) target);
