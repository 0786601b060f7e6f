/*
 * Phone number required only when an SMS add-on fee is true.
 */
package com.soldevex.feature.checkout.data.model

fun requireValidPhoneNumber(checkout: CheckoutData?): Boolean {
    return checkout?.addOns?.smsReminderFee == true || checkout?.addOns?.smsConfirmationFee == true
}
