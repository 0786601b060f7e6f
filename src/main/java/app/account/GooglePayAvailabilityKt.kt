/*
 * Google Pay counts as available when a usable method is its placeholder.
 */
package app.account

import payment.isGooglePayPlaceholder

fun PaymentMethodsInformation.googlePayAvailable() =
    usablePaymentMethods.firstOrNull { it.isGooglePayPlaceholder() } != null
