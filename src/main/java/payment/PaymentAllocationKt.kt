/*
 * Null-safe checks on how an allocation divides between cash and account credit.
 */
package payment

/**
 * A null allocation or missing credit counts as zero credit.
 */
fun PaymentAllocation?.fullyPaidByCash() =
    hasCashPayment() && (this?.accountCredit?.pennies ?: 0) == 0

fun PaymentAllocation?.fullyPaidByWallet() =
    hasCreditPayment() && (this?.cash?.pennies ?: 0) == 0

fun PaymentAllocation?.hasCashPayment() = this?.cash?.pennies ?: 0 > 0

fun PaymentAllocation?.hasCreditPayment() = this?.accountCredit?.pennies ?: 0 > 0
