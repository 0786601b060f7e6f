package app.checkout3

import app.requests.Request

/**
 * The outcome of deleting a saved payment method from the payment sheet, sent to the sheet as a
 * request: [data] is the deleted method's id.
 */
data class PaymentMethodDeletionResult(val success: Boolean, val data: Int) : Request()
