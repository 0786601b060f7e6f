/*
 * Exception carrying a payment token plus cardholder name, postcode and country code.
 */
package payment.error

import payment.PaymentToken

class PaymentDetailsException(
    val paymentToken: PaymentToken,
    val cardHolderName: String,
    val postcode: String,
    val countryCode: String,
) : Throwable()
