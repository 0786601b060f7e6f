/*
 * Holds the checkout payment field's state; isValid checks the chosen method against the exclusion
 * list.
 */
package checkout.state

import app.account.PaymentMethodsInformation
import payment.PaymentMethod2
import app.booking3.hasTypes

data class PaymentFieldState(
    val isLoading: Boolean = false,
    val isDisabled: Boolean = false,
    val error: Boolean = false,
    val selectedPaymentMethod: PaymentMethod2? = null,
    val paymentMethodsInfo: PaymentMethodsInformation? = null,
    /** A payment step (such as a click on the field) under way. */
    val isProcessing: Boolean = false,
) {

    /**
     * Needs a selected method; a missing info object or exclusion list counts as not excluded, so
     * the result is true.
     */
    fun isValid(): Boolean = selectedPaymentMethod?.let {
        paymentMethodsInfo?.excludedPaymentMethods?.hasTypes(selectedPaymentMethod.paymentType) != true
    } == true
}
