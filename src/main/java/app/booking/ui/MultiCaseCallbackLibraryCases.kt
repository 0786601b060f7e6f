// Cases of the R8-merged MultiCaseCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.app.Activity
import app.actions.ActionCallback
import ui.viewmodel.BaseViewModel
import app.checkout3.StartStopCheckoutViewModel
import app.context.AppContextHolder
import app.dialog5.SheetDialog
import app.field.FieldResponse
import app.field.FieldResponseConfig
import app.field.FieldResponseState
import app.fields.FormField
import app.bookings.ui.PhoneCountryData
import app.register.MultiLambda
import app.register.StateUpdater
import bookings.session.ActiveStartStopSession
import app.camera3.AnalyticsTracker
import app.uimodel.UiModel
import app.uimodel.UiState
import checkout.state.VehicleFieldState
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt
import androidx.compose.foundation.gestures.Orientation
import java.util.Locale
import app.conversationscreen.ConversationScreenViewModel
import app.conversationscreen.SettingsActions
import app.messaging.Message2
            /**
             * Case 0 sets up the sheet button it is given. It sets a text resource and a click
             * handler of kind 0 that carries the tracker and the view model. The case then yields
             * Unit.
             */
            0 -> {
                (p1 as SheetDialog.Builder.SheetButton).also { it.textRes = 2132083395; it.onClick = CaseDispatchFunction0(0, function0 as AnalyticsTracker, function00 as BaseViewModel) }
                Unit
            }
            /**
             * The layout result is written into the state before the callback runs, so the state
             * already holds the result the callback receives.
             */
            1 -> {
                (function0 as MutableState<androidx.compose.ui.text.TextLayoutResult>).also { it.value = p1 as androidx.compose.ui.text.TextLayoutResult }
                (function00 as (androidx.compose.ui.text.TextLayoutResult) -> Unit).invoke(p1 as androidx.compose.ui.text.TextLayoutResult)
                Unit
            }
            /**
             * A new PhoneCountryData is built from the old one. It keeps countryCode and
             * dialingCode and takes p1 as its middle value. The callback gets the new object, and
             * the one in function00 is not changed here.
             */
            2 -> {
                (function0 as (PhoneCountryData) -> Unit).invoke((function00 as PhoneCountryData).let { PhoneCountryData(it.countryCode, p1 as String, it.dialingCode) })
                Unit
            }
            /**
             * The builder's current state goes through a StateUpdater of kind 2, which holds the
             * string and the form field. The result is cast back to UiState.
             */
            3 -> {
                val aVar = UiModel.Builder()
                val stateUpdate = StateUpdater(2, function0 as String, function00 as FormField)
                aVar.state = stateUpdate.invoke(aVar.state) as UiState
                // The UiModel is built only after the builder's state has been replaced, so it is
                // made from the updated builder.
                UiModel(aVar)
            }
            /**
             * Title and response come from the field response, and the accent colour comes from
             * the config's field style. Every other value of the incoming state is kept by copy.
             */
            4 -> (function0 as FieldResponse).let { fieldResponse ->
                    (p1 as FieldResponseState).copy(
                        title = fieldResponse.label,
                        response = fieldResponse.response,
                        accentColor = (function00 as FieldResponseConfig).field.style.accentColor
                    )
                }
            /**
             * The list must hold at least five entries in this order: two nullable Longs, two Ints
             * and one more Int. A shorter list throws IndexOutOfBoundsException, and an entry of
             * the wrong type throws ClassCastException. For example, entries 2 and 3 of 1900 and
             * 2100 give the inclusive range 1900..2100.
             */
            7 -> (p1 as List<*>).let {
                val l8 = it[0] as Long?
                DatePickerStateImpl(
                    l8,
                    it[1] as Long?,
                    IntRange(it[2] as Int, it[3] as Int),
                    it[4] as Int,
                    function0 as SelectableDates,
                    function00 as Locale
                )
            }
            /**
             * Cases 9 to 11 pass their three arguments straight to library helpers and return
             * whatever those helpers return.
             */
            9 -> StripeApiRepository.m(function0 as StripeApiRepository, function00 as Set<String?>, p1 as com.stripe.android.core.networking.ApiRequest.Options)
            10 -> IntentFirstConfirmationInterceptor.a((function0 as PaymentMethodConfirmationOption.New), (function00 as IntentFirstConfirmationInterceptor), p1 as ConfirmStripeIntentParamsFactory)
            11 -> AddPaymentMethodKt.a((function0 as AddPaymentMethodInteractor), (function00 as State), p1 as FormFieldValues)
            12 -> {
                (function0 as q0.n_2).a((function00 as q0.l_2))
                // The call's result is dropped, and the case yields Unit.
                Unit
            }
            13 -> {
                ((p1 as androidx.compose.foundation.gestures.DragEvent.b_2).a).let { j ->
                    (function0 as androidx.compose.foundation.gestures.AnchoredDraggableNode).let { state ->
                        // Takes the component of the signed delta along the node's orientation
                        val floatValue = androidx.compose.ui.geometry.Offset.h(j, if (state.m2()) -1f else 1f).let {
                            // In the packed long, a Vertical orientation reads the low 32 bits and
                            // any other orientation reads the high 32 bits. Those bits are then
                            // turned back into a Float.
                            Float.fromBits((if (state.X == Orientation.Vertical) it and 0xffffffffL else it shr 32).toInt())
                        }
                        androidx.compose.foundation.gestures.AnchoredDragScope.b((function00 as androidx.compose.foundation.gestures.AnchoredDragScope), state.W.e(floatValue))
                    }
                }
                Unit
            }
            else -> {
                (p1 as SheetDialog.Builder).let {
                    val contextHolder = function0 as AppContextHolder
                    val activity = function00 as Activity
                    // Three buttons are added in this order, each sharing the same context holder
                    // and activity. The first two use kind 18 and the last uses kind 13.
                    it.button(SheetActionCallback(18, contextHolder, activity))
                    it.button(ActionCallback(18, contextHolder, activity))
                    it.button(MultiLambda(13, contextHolder, activity))
                }
                Unit
            }
            /**
             * A retry action goes to the view model only when the message id is non-null. With a
             * null id the case does nothing and yields Unit.
             */
            5 -> {
                (p1 as Message2).let { message -> (function0 as String?)?.let { messageId ->
                        val action = SettingsActions.RetryFailedMessage(message, messageId)
                        (function00 as ConversationScreenViewModel).onAction(action)
                    }
                }
                Unit
            }
