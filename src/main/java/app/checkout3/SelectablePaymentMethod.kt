/*
 * Pairs a payment method with its enabled flag for the selection list.
 */
package app.checkout3

import payment.PaymentMethod2

data class SelectablePaymentMethod(
    val paymentMethod: PaymentMethod2,
    val enabled: Boolean,
)
