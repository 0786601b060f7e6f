package app.checkout3

import app.account.PaymentMethodsInformation

/**
 * Puts freshly loaded payment methods into the payment field. A selection that is still usable
 * stays; otherwise the primary usable method (or the first one) is selected. With [shouldNotify]
 * the add-or-change payment flow follows at once: the selection sheet when there are usable
 * methods, the add-method screen when there are none.
 */
class PaymentMethodsLoadedCallback(
    private val paymentField: PaymentMethodsViewModel,
    private val shouldNotify: Boolean
) : (PaymentMethodsInformation) -> Unit {

    override fun invoke(info: PaymentMethodsInformation) {
        val state = paymentField.paymentState
        val current = state.value?.selectedPaymentMethod
        val usable = info.usablePaymentMethods
        val selected = usable.firstOrNull { it.id == current?.id }
            ?: usable.firstOrNull { it.isPrimary }
            ?: usable.firstOrNull()
        state.value = state.value?.copy(
            isLoading = false,
            selectedPaymentMethod = selected,
            paymentMethodsInfo = info,
        )
        if (!shouldNotify) return
        if (usable.isNotEmpty()) {
            paymentField.send(
                PaymentMethodsContract.PaymentMethodNavCommand.ShowSelectPaymentMethod(
                    selected?.id,
                    info,
                    paymentField.excludedPaymentTypes,
                    paymentField.includeCorporate,
                    paymentField.paymentProvider,
                ),
            )
        } else {
            paymentField.send(
                PaymentMethodsContract.PaymentMethodNavCommand.ShowAddPaymentMethod(
                    paymentField.excludedPaymentTypes,
                    paymentField.includeCorporate,
                    paymentField.paymentProvider,
                ),
            )
        }
    }
}
