/*
 * Holds two flags and three integer values describing a payment card's failure display.
 */
package app.payment

data class PaymentCardState(
    val hasFailure: Boolean,
    val hasRetry: Boolean,
    val failureOnCardText: Int,
    val cardBackground: Int,
    val failureAtTopText: Int
)
