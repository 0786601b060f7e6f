/*
 * Dispatches a click by kind, with action and payload cast differently in each branch. Kind 0
 * wraps a SearchResultItem in CheckoutState.SuccessState and passes it to a callback. Kind 1 steps
 * a NorvoZaDialog back, kind 2 hands action, payload and the clicked view to
 * InAppMessageRichstyleSlideIn.b, and any other kind opens payment selection or the receipt for a
 * Booking.
 */
package app.searchparking.ui

import android.view.View
import app.account.PaymentMethodsInformation
import app.booking3.monthlyWithEditablePayment
import app.providers2.SearchResultItem
import app.ui.binding.TimePickerOverlayBinding
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui.layout.setDateValue
import com.exponea.sdk.models.ButtonUiPayload
import com.exponea.sdk.view.InAppMessageRichstyleSlideIn
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel.UiState
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class OptionClickListener(
    private val kind: Int,
    private val action: Any,
    private val payload: Any
): View.OnClickListener {
    override fun onClick(value: View?) {
        when (this.kind) {
            0 -> {
                val item = this.payload as SearchResultItem
                val state = CheckoutState.SuccessState(item = item)
                (this.action as Function1<CheckoutState.SuccessState, Unit>).invoke(state)
            }

            1 -> {
                val container = this.action as NorvoZaDialog
                // In the initial state the click closes the dialog. In any other state it undoes
                // the progress instead, so a second click then closes it.
                if (container.viewModel.uiState.value is UiState.InitialState) {
                    container.dismiss()
                }else {
                    // Reset the pickers, then return to the initial state
                    (this.payload as TimePickerOverlayBinding).resetMonthlyPickers()
                    // The state is reset before the date picker is set. The date picker then
                    // receives selectedTime rather than pickerTime.
                    container.viewModel.uiState.value = UiState.InitialState
                    val numberPicker = (this.payload as TimePickerOverlayBinding).datePicker
                    numberPicker.setDateValue(container.viewModel.selectedTime)
                }
            }

            2 -> {
                InAppMessageRichstyleSlideIn.b(
                    this.action as InAppMessageRichstyleSlideIn,
                    this.payload as ButtonUiPayload,
                    value
                )
            }
            else -> {
                // Payment selection is offered only for monthly bookings with editable payment,
                // and all other bookings open the receipt.
                if ((this.action as Booking).monthlyWithEditablePayment()) {
                    // Offer payment method selection for the booking
                    val viewModel = this.payload as DriverBookingDetailsViewModel
                    // Nothing is sent if the booking, its payment method or the refundLiveData
                    // value is null. That value is passed as the user when the method list is
                    // built.
                    viewModel.bookingLiveData.value?.paymentMethod?.let { method ->
                        viewModel.refundLiveData.value?.let { user ->
                            val ok = PaymentMethodsInformation.createWithUser(
                                context = viewModel.context,
                                user = user,
                                typeFilter = listOf(
                                    PaymentType.GOOGLE_PAY,
                                    PaymentType.PARKING_CREDIT,
                                    PaymentType.MULTI_USE
                                ),
                                googlePay = GooglePayConfig.State.UNKNOWN
                            )
                            // supportsThreeDSecure is true only when the listing's payment
                            // provider name equals "stripe" ignoring case. A missing provider
                            // gives false.
                            viewModel.send(
                                DriverBookingDetailsViewModel.ViewEffect.ShowSelectPaymentMethod(
                                    selectedPaymentId = method.id,
                                    methodsInfo = ok,
                                    typeFilter = listOf(
                                        PaymentType.GOOGLE_PAY,
                                        PaymentType.PARKING_CREDIT,
                                        PaymentType.MULTI_USE
                                    ),
                                    supportsThreeDSecure = viewModel.bookingLiveData.value?.listing?.paymentProvider?.name?.lowercase() == "stripe",
                                    paymentProvider = viewModel.bookingLiveData.value?.listing?.paymentProvider
                                )
                            )
                        }
                    }
                } else {
                    (this.payload as DriverBookingDetailsViewModel).onReceiptClicked()
                }
            }
        }
    }
}
