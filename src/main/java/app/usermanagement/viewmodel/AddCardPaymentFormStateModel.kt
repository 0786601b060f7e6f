/*
 * Holds one optional error message per card form field; null means that field shows no error.
 */
package app.usermanagement.viewmodel

data class AddCardPaymentFormStateModel(
    val cardHolderNameError: String? = null,
    val cardNumberError: String? = null,
    val cardExpiryError: String? = null,
    val cardCvvError: String? = null,
    val billingPostcodeError: String? = null,
)
