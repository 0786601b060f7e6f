/*
 * Bundles many small callbacks into one Function1, where id picks the branch, first and second are
 * captured values cast to the types that branch expects, and arg is whatever the caller passes to
 * invoke. The branches do several jobs: build a registration view model, set an accessibility
 * label, store a measured popup size, toggle checkout field states, and pass a font request result
 * on. Others start Google Pay or a 3DS2 challenge, track booking landing actions, and finish an
 * insurance 3DS challenge. If id and the captured types do not match, invoke fails with a
 * ClassCastException.
 */
package app.register

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import api.errors.ApiError
import app.actions.ActionHandler
import app.booking.ui.DispatchLambda2
import app.checkout3.PoaCheckoutViewModel
import app.dialog5.SheetDialog
import app.home.callbacks.HomeViewModel
import app.payment.intent.UserManager
import app.providers2.BookingState
import app.providers2.LandingActionModel
import app.threeds.CallbackResults
import app.threeds.ThreeDsResult
import checkout.state.PaymentFieldState
import com.soldevex.R
import com.soldevex.data.model.request.InsuranceSubmissionRequest
import com.soldevex.data.model.response.InsuranceSubmissionResponse
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElementUIKt
import kotlinx.coroutines.launch
import androidx.compose.ui.text.font.TypefaceRequest
import X1.X_2
import X1.Y_2
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import androidx.compose.ui.semantics.contentDescription
import app.viewstate.hide

/** Runs one of several small callbacks, chosen by [id], with two captured values. */
class PatchUserConfigEmitter2(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Every branch from 0 to 12 returns, so the sheet-button code after this when runs only
        // for ids outside that range.
        when (id) {
            // When second is null, a config with all four flags false is used. fragmentHash is an
            // integer resource read through the captured Context.
            0 -> return (arg as RegisterViewModel.RegisterViewModelFactory).createWithIntParam(
                fragmentHash = (first as Context).resources.getInteger(R.integer.fragment_hash_code),
                config = (second as RegistrationConfig?)
                    ?: RegistrationConfig(showLogin = false, isLoggedIn = false, igLinkOnly = false, showIgAlert = false)
            )

            // Used as a semantics block. A null parkingType or location is written into the
            // description as the literal text "null" by the string template.
            1 -> {
                val receiver = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val parkingType = first as String?
                val location = second as String?
                run { receiver.contentDescription = "Parking $parkingType currently at $location. Double tap to hear updated time." }
                return Unit
            }
            // Reads a string resource through the captured Context and gets a builder from arg. It
            // adds an item built from the view and that string, replaces the builder's a field,
            // and returns a new tq.b_2 wrapping the builder.
            2 -> {
                val receiver = arg as tq.b_2
                val context = first as Context
                val string = context.getString(2132085744)
                val builder = receiver.a()
                val view = second as ConversationScreenView
                builder.a(B0.n1_2(view, context, string, 1))
                builder.a = D3.k_2(7, view)
                return tq.b_2(builder)
            }
            3 -> {
                val windowSize = arg as androidx.compose.ui.unit.DpSize
                val widthDp = androidx.compose.ui.unit.DpSize.b(windowSize.a)
                val density = first as androidx.compose.ui.unit.Density
                // Rounded width in the high 32 bits, rounded height in the low 32 bits
                val packedSize = (density.x0(widthDp).toLong() shl 32) or
                    (density.x0(androidx.compose.ui.unit.DpSize.a(windowSize.a)).toLong() and 0xFFFFFFFFL)
                val popupSize = androidx.compose.ui.unit.IntSize(packedSize)
                val stateHolder = second as androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>
                // Writing to the captured MutableState lets readers of that state pick up the new
                // popup size.
                stateHolder.setValue(popupSize)
                return Unit
            }
            // The same UserManager value goes to the personal details, vehicle and payment fields.
            // Only the first two also receive the PaymentFieldState.
            4 -> {
                val state = arg as PaymentFieldState
                val checkoutViewModel = first as PoaCheckoutViewModel
                val personalDetailsState = checkoutViewModel.personalDetailsViewModel.personalDetailsState
                val enabled = second as UserManager
                com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState(personalDetailsState, enabled, state)
                com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState(checkoutViewModel.vehicleFieldViewModel3.fieldState, enabled, state)
                com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState(checkoutViewModel.paymentFieldViewModel.fieldState, enabled)
                return Unit
            }
            5 -> {
                val conversationState = arg as Tq.b_2
                // This is an identity check against LOADING, so a null first gives false.
                val isLoading = (first as Tp.v_2?) === Tp.v_2.LOADING
                val screenViewState = second as ConversationsListScreenView
                val magnitude = screenViewState.a.i.a.l
                return Tq.b_2(magnitude, isLoading)
            }
            6 -> {
                val listener = first as X_2
                val interaction = second as TypefaceRequest
                val result = arg as Y_2
                // Both outcomes run while holding the monitor of listener.a, so this call on
                // listener.b does not interleave with other code that locks the same object.
                synchronized(listener.a) {
                    if (result.b()) {
                        listener.b.d(interaction, result)
                    } else {
                        listener.b.e(interaction)
                    }
                }
                return Unit
            }
            7 -> {
                // The environment comes from arg, while the activity and config are captured.
                // GooglePayLauncher.a takes them in the order context, config, environment.
                val googlePayEnvironment = arg as GooglePayEnvironment
                val context = first as androidx.appcompat.app.AppCompatActivity
                val config = second as GooglePayLauncher.Config
                return GooglePayLauncher.a(context, config, googlePayEnvironment)
            }
            8 -> {
                val challengeResult = arg as ChallengeResult
                val actualActivity = first as Stripe3ds2TransactionActivity
                val lifecycleOwner = second as LifecycleOwner
                // Passes the activity, lifecycle owner and challenge result to the activity's
                // static S and returns whatever it produces.
                return Stripe3ds2TransactionActivity.S(actualActivity, lifecycleOwner, challengeResult)
            }
            9 -> {
                val isChecked = arg as Boolean
                val setDefaultController = first as SetAsDefaultPaymentMethodController
                val controllerId = second as androidx.compose.runtime.State
                // Passes the new checked value, together with the captured controller and state,
                // to the element's b and returns its result.
                return SetAsDefaultPaymentMethodElementUIKt.b(setDefaultController, controllerId, isChecked)
            }
            10 -> {
                val bookingState = arg as BookingState
                // Loading and Processing both count as in progress.
                val isLoading = bookingState.landingActionsState is LandingActionModel.Loading ||
                    bookingState.landingActionsState is LandingActionModel.Processing
                val mediator = first as MediatorLiveData<Pair<Any?, BookingState?>>
                // Reads the previous BookingState from the mediator's current pair before it is
                // replaced below. A null pair or a null second counts as not loading.
                val wasLoading = mediator.value?.second?.landingActionsState is LandingActionModel.Loading ||
                    mediator.value?.second?.landingActionsState is LandingActionModel.Processing
                // Stop observing once the landing actions have finished loading
                if (!isLoading && wasLoading) {
                    // The source is removed only on a transition out of Loading or Processing. For
                    // example, Processing followed by a non-loading state removes it, but two
                    // non-loading states in a row leave it attached.
                    mediator.removeSource((second as HomeViewModel).landingActions.source)
                }
                mediator.setValue(mediator.value?.copy(second = bookingState))
                return Unit
            }
            11 -> {
                val show = first as Function1<Any?, Any?>
                val fn1 = second as Function1<Any?, Any?>
                // show runs before fn1, and both get the same arg.
                show.invoke(arg)
                fn1.invoke(arg)
                return Unit
            }
            12 -> {
                val callbackResult = arg as ThreeDsResult
                // There are three outcomes. Success resubmits the insurance request with the
                // challenge data, cancellation hides the view, and anything else shows an error.
                if (CallbackResults.isSuccessful(callbackResult)) {
                    val fragment = first as InsuranceFormFragment
                    val vm = fragment.viewModel
                    val args = second as CheckoutThreeDsChallengeModel

                    // The response's session, challenge, token and order fields overwrite the
                    // matching fields of the original submission.
                    val submission = args.checkoutSubmission as InsuranceSubmissionRequest
                    val result = args.request as InsuranceSubmissionResponse
                    val updatedPayload = submission.copy(
                        sessionId = result.sessionId,
                        challengeWindowSize = result.challengeWindowSize,
                        returnUrl = result.returnUrl,
                        challengeSessionId = result.challengeSessionId,
                        challengeUrl = result.challengeUrl,
                        challengeVersion = result.challengeVersion,
                        cookie = result.cookie,
                        jwt = result.jwt,
                        orderId = result.orderId,
                        rawPayload = result.rawPayload,
                        transactionTokenId = result.transactionTokenId,
                        transactionId = result.transactionId
                    )
                    // The loading state is set before the coroutine starts, and the launched job
                    // is kept in vm.job.
                    vm.beginLoadingState()
                    vm.job = vm.viewModelScope.launch { app.ui.dispatch.InsuranceDetailsCheckout(updatedPayload, true) }
                } else {
                    if (CallbackResults.isCancelled(callbackResult)) {
                        val fragment = first as InsuranceFormFragment
                        val state = fragment.viewModel
                        state.hide()
                    } else {
                        val fragment = first as InsuranceFormFragment
                        val message = fragment.viewModel
                        // Any result that is neither success nor cancellation is reported as an
                        // ApiException with a fixed code and no message, session or data.
                        val exception = ApiException(ApiError(code = 7002, status = null, session_id = null, message = null, developer_message = null, data = null))
                        message.showError(null, exception)
                    }
                }
                return Unit
            }
        }
        // The default branch sets the button text resource and a click handler.
        val button = arg as SheetDialog.SheetBuilder.SheetButton
        button.textRes = 2132084940
        // The click handler is a DispatchLambda2 with id 13 that captures the handler and the
        // activity.
        button.onClick = DispatchLambda2(13, first as ActionHandler, second as Activity)
        return Unit
    }
}
