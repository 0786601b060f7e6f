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
            0 -> {
                (target as SheetCallbacks).onStart()
                Unit
            }
            1 -> {
                val activity = target as MfaActivity
                // -1 is Activity.RESULT_OK. It is set before finish() so the caller receives it.
                activity.setResult(-1)
                activity.finish()
                Unit
            }
            2 -> {
                val fragment = (target as PoeCheckoutActivity).findCheckoutFragment()
                // If there is no checkout fragment, nothing is hidden.
                if (fragment != null) {
                    ViewModelActions.hide(fragment.viewModel)
                }
                Unit
            }
            3 -> {
                val node = target as BoundsNode
                // When K is false, the bounds are not computed and Region.DEFAULT is returned.
                if (node.K) nodeBounds(node) else Region.DEFAULT
            }
            4 -> {
                val vm = (target as PoeCheckoutFragment).viewModel
                // Taps are ignored while a charge is processing. A null flag counts as not
                // processing.
                if (vm.isProcessing.value != true) {
                    val formModel = vm.formModel
                    val listingModel = vm.listingModel
                    val submission = formModel.value?.submissionModel(listingModel.listing.value)
                    val summaryError = formModel.value?.summaryError
                    // Outcomes from an earlier attempt are cleared first. Only the last branch
                    // sets new ones.
                    vm.chargeInProgress.value = LinkedHashSet()
                    // An active validation period takes precedence over submission. The first
                    // validation entry is shown in a dialog.
                    if (formModel.value.isParkingCurrentlyWithinValidationUntil()) {
                        val vehicleValidation = formModel.value?.summaryData
                            ?.validation?.data?.getOrNull(0)
                        vm.events.value = Event(
                            PoeCheckoutViewModel.Action.ShowFreeParkingUntilDialog(vehicleValidation!!)
                        )
                    } else if (submission != null) {
                        val listing = listingModel.listing.value
                        // Checkout proceeds directly only when the listing accepts both late pay
                        // and pay-anytime. Otherwise a confirmation dialog is shown, and its
                        // positive action carries this submission.
                        val paymentIntentsBottomSheetEnabled =
                            listing != null && listing.acceptsLatePay &&
                                listingModel.listing.value?.acceptsPayAnytime == true
                        if (paymentIntentsBottomSheetEnabled) {
                            vm.proceedToCheckout(submission)
                        } else {
                            val builder = DialogConfig.Builder()
                            builder.titleRes = 2132084461
                            builder.messageRes = 2132084460
                            builder.positiveButtonRes = 2132084459
                            builder.positiveAction = CheckoutDialogActions(2, vm, submission)
                            builder.negativeButton(2132083059, null)
                            DialogPresenter.show(vm, builder)
                        }
                    } else if (summaryError != null) {
                        // The summary error is wrapped in an ApiException, and
                        // calculateAvailability is handed along with it.
                        vm.errorHandler.handleError(vm, ApiException(summaryError), vm::calculateAvailability)
                    } else {
                        val vehicleFieldViewModel = vm.vehicleFieldViewModel
                        // A missing vehicle state counts as invalid. The same holds for the
                        // payment state below.
                        val isSelectedVehicleValid =
                            vehicleFieldViewModel.stateLiveData.value?.isValid(
                                vehicleFieldViewModel.shouldPromptVehicle,
                            ) == true
                        val paymentFieldViewModel = vm.paymentFieldViewModel
                        val isPaymentValid =
                            paymentFieldViewModel.paymentState.value?.isValid() == true

                        // The set gets one outcome per invalid field: Cancelled for the vehicle
                        // and Completed for the payment. It stays empty when both fields are
                        // valid.
                        val events = mutableSetOf<CheckoutViewModel.Outcome>()
                        if (!isSelectedVehicleValid) {
                            val stateLiveData = vehicleFieldViewModel.stateLiveData
                            // isFailedSubmit makes the field show its failed state. A null state
                            // stays null.
                            stateLiveData.value = stateLiveData.value?.copy(isFailedSubmit = true)
                            events.add(CheckoutViewModel.Outcome.Cancelled)
                        }
                        if (!isPaymentValid) {
                            val paymentState = paymentFieldViewModel.paymentState
                            paymentState.value = paymentState.value?.copy(isFailedSubmit = true)
                            events.add(CheckoutViewModel.Outcome.Completed)
                        }

                        vm.chargeInProgress.value = events
                    }
                }
                Unit
            }
            5 -> {
                val viewModel = target as AccountViewModel
                val planInit = viewModel.config
                val dialogState = viewModel.stateHolder
                val flag = viewModel.flag

                // A disabled config hides the dialog. An enabled config shows the handle only when
                // flag is false. This branch always returns true.
                if (!planInit.isEnabled()) {
                    dialogState.hide()
                } else if (!flag) {
                    planInit.handle?.show()
                }
                true
            }
            6 -> {
                (target as ConversationExtensionFragment).conversationExtensionViewModel
                    .process(ExtensionEvent.Dismiss)
                Unit
            }
            7 -> (target as ComponentLabel).compute()
            8 -> {
                (target as RatingBindingBase).refresh()
                Unit
            }
            9 -> {
                // The cast fails if the local holds no HostState. LambdaHost is returned in every
                // other case.
                readLocal(target as ComposeOwner, hostLocal) as HostState
                LambdaHost
            }
            10 -> {
                (target as ConversationsListFragment).conversationsListScreenViewModel
                    .dispatch(ConversationsListAction.Refresh)
                Unit
            }
            11 -> {
                (target as ClickAction).invoke()
                Unit
            }
            12 -> {
                // Both results must be Success and the value must be a String, otherwise a cast
                // throws.
                val detail = (target as ActionResult.Success).detail
                ConversationKitEvent.Wrapped((detail as ConversationResult.Success).value as String)
            }
            // Kinds 13 to 23 pass the target to a single static call and return its result.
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
                val viewModel = target as AddressFragment
                val addressViewState =
                    (viewModel.state.flow.value as AddressFragment.ViewState).copy(isActive = true)
                viewModel.mutableState.updateState(null, addressViewState)
                Unit
            }

            25 -> BaseFragment.resolve(target as BaseFragment)

            27 -> {
                (target as ObservableViewModel).vm?.post(ObservableEvent.Dismiss)
                Unit
            }
            else -> {
                // Any kind outside 0 to 27 lands here. descriptors stays null when there is no
                // serializer or no type-parameter serializers. Otherwise it holds one descriptor
                // per serializer, in the same order.
                val serializer = (target as kotlinx.serialization.internal.PluginGeneratedSerialDescriptor).b
                var descriptors: ArrayList<Any?>? = null
                if (serializer != null) {
                    val serializers = serializer.typeParametersSerializers()
                    if (serializers != null) {
                        descriptors = ArrayList(serializers.size)
                        for (element in serializers) {
                            descriptors.add(element.descriptor)
                        }
                    }
                }
                qn.x0_2.b(descriptors)
            }
