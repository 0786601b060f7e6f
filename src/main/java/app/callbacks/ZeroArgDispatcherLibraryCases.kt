// Cases of the R8-merged ZeroArgDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.app.Application
import app.action.ActionResult
import app.checkout.dialog.CheckoutDialogActions
import app.checkout3.CheckoutViewModel
import app.checkout3.PoeCheckoutViewModel
import app.compose.lambdas.ComposeOwner
import app.compose.lambdas.HostState
import app.compose.lambdas.LambdaHost
import app.compose.lambdas.hostLocal
import app.compose.node.readLocal
import app.conversation.extension.ConversationExtensionFragment
import app.conversation.extension.ExtensionEvent
import lanrenor.ConversationKitEvent
import app.conversationkit.ConversationResult
import app.conversationslist.ConversationsListAction
import app.conversationslist.ConversationsListFragment
import app.core.DialogPresenter
import app.core.Event
import app.core.ViewModelActions
import app.dialog.DialogConfig
import app.fragment.BaseFragment
import app.fragment.ObservableEvent
import ui.viewmodel.ObservableViewModel
import app.inject.ActivityHolder
import app.booking.AccountViewModel
import ui.animation.ClickAction
import app.ui.components.ComponentLabel
import app.ui.components.RatingBindingBase
import app.ui.geometry.Region
import app.ui.node.BoundsNode
import app.ui.node.nodeBounds
import checkout.ui.viewmodel.AddressFragment
import com.soldevex.auth.ui.mfa.MfaActivity
import com.soldevex.feature.checkout.data.model.isParkingCurrentlyWithinValidationUntil
import com.soldevex.feature.checkout.data.model.submissionModel
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.core.networking.RequestHeadersFactory
import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherViewModel
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.shoppay.ShopPayArgs
import com.stripe.android.shoppay.di.ShopPayModule
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.StripeActivity
            /**
             * Case 0 casts the target to SheetCallbacks and calls onStart, yielding Unit as the
             * case's value.
             */
            0 -> {
                (target as SheetCallbacks).onStart()
                Unit
            }
            1 -> {
                val activity = target as MfaActivity
                // The value -1 is Activity.RESULT_OK, so the launching screen receives a success
                // result that finish then delivers as it closes the activity.
                activity.setResult(-1)
                activity.finish()
                Unit
            }
            2 -> {
                // Case 2 hides the checkout fragment's view model; when findCheckoutFragment
                // returns null nothing is hidden and the case still yields Unit.
                val fragment = (target as PoeCheckoutActivity).findCheckoutFragment()
                if (fragment != null) {
                    ViewModelActions.hide(fragment.viewModel)
                }
                Unit
            }
            3 -> {
                val node = target as BoundsNode
                // Case 3 yields a value rather than Unit: the bounds from nodeBounds when node.K
                // is true, otherwise Region.DEFAULT.
                if (node.K) nodeBounds(node) else Region.DEFAULT
            }
            5 -> {
                val viewModel = target as AccountViewModel
                // Case 5 reads config, stateHolder and flag once and takes one of three paths. A
                // disabled config hides the dialog state whatever the flag is. An enabled config
                // with flag false shows handle, which is skipped when handle is null. An enabled
                // config with flag true changes nothing. For example, isEnabled() true and flag
                // false leads to handle.show().
                val planInit = viewModel.config
                val dialogState = viewModel.stateHolder
                val flag = viewModel.flag

                if (!planInit.isEnabled()) {
                    dialogState.hide()
                } else if (!flag) {
                    planInit.handle?.show()
                }
                // The case yields true on each of the three paths.
                true
            }
            6 -> {
                (target as ConversationExtensionFragment).conversationExtensionViewModel
                    .process(ExtensionEvent.Dismiss)
                Unit
            }
            /**
             * Case 7 yields whatever compute returns.
             */
            7 -> (target as ComponentLabel).compute()
            8 -> {
                (target as RatingBindingBase).refresh()
                Unit
            }
            9 -> {
                // Case 9 reads hostLocal from the owner, and the cast throws ClassCastException if
                // that local holds anything but a HostState; the case then yields the LambdaHost
                // object.
                readLocal(target as ComposeOwner, hostLocal) as HostState
                LambdaHost
            }
            10 -> {
                (target as ConversationsListFragment).conversationsListScreenViewModel
                    .dispatch(ConversationsListAction.Refresh)
                Unit
            }
            /**
             * Case 11 runs the click action and yields Unit whatever invoke returns.
             */
            11 -> {
                (target as ClickAction).invoke()
                Unit
            }
            12 -> {
                // Case 12 unwraps two success layers. The ActionResult.Success detail must be a
                // ConversationResult.Success whose value is a String, or a ClassCastException is
                // thrown. That string is yielded inside ConversationKitEvent.Wrapped.
                val detail = (target as ActionResult.Success).detail
                ConversationKitEvent.Wrapped((detail as ConversationResult.Success).value as String)
            }
            /**
             * Cases 13 to 23 each cast the target to the one type a library member takes, pass it
             * on and yield that member's result unchanged.
             */
            13 -> RequestHeadersFactory.Api.a(target as ApiRequest.Options)
            14 -> CustomerSheetDataCommonModule.Companion.b(target as ActivityHolder)
            15 -> GooglePayPaymentMethodLauncherViewModel.Factory.a(target as Application)
            16 -> PaymentLauncherViewModel.Factory.a(target as PaymentLauncherContract.Args)
            17 -> CvcRecollectionActivity.Q(target as CvcRecollectionActivity)
            18 -> PollingActivity.P(target as PollingActivity)
            19 -> SavedPaymentMethodTabLayoutUIKt.j(target as (Any?) -> Unit)
            20 -> PaymentMethodEmbeddedLayoutUIKt.g(
                target as PaymentMethodVerticalLayoutInteractor,
            )

            21 -> ShopPayModule.Companion.b(target as ShopPayArgs)
            22 -> ChallengeFragment.I(target as ChallengeFragment)
            23 -> StripeActivity.P(target as StripeActivity)
            24 -> {
                // Case 24 reads the current ViewState and copies it with isActive set to true, so
                // every other field keeps its value. It writes the copy back through updateState
                // with null as the first argument. The cast throws ClassCastException if the flow
                // holds another state type.
                val viewModel = target as AddressFragment
                val addressViewState =
                    (viewModel.state.flow.value as AddressFragment.ViewState).copy(isActive = true)
                viewModel.mutableState.updateState(null, addressViewState)
                Unit
            }

            25 -> BaseFragment.resolve(target as BaseFragment)

            /**
             * Case 27 posts Dismiss only when vm is non-null; otherwise it does nothing and still
             * yields Unit.
             */
            27 -> {
                (target as ObservableViewModel).vm?.post(ObservableEvent.Dismiss)
                Unit
            }
            else -> {
                // Any other id, including 4 and 26 which no case names, treats the target as a
                // PluginGeneratedSerialDescriptor and reads its field b. When b is null the list
                // stays null.
                val serializer = (target as kotlinx.serialization.internal.PluginGeneratedSerialDescriptor).b
                var descriptors: ArrayList<Any?>? = null
                if (serializer != null) {
                    val serializers = serializer.typeParametersSerializers()
                    if (serializers != null) {
                        // The list is sized to the serializer count and keeps their order: two
                        // type parameter serializers give a list of their two descriptors. A null
                        // array from typeParametersSerializers also leaves the list null.
                        descriptors = ArrayList(serializers.size)
                        for (element in serializers) {
                            descriptors.add(element.descriptor)
                        }
                    }
                }
                // The list, or null, goes to qn.x0_2.b, and that call's result is the case value.
                qn.x0_2.b(descriptors)
            }
