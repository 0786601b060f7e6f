package payment

/**
 * A null allocation or credit counts as zero pennies.
 */
fun fullyPaidByCash(allocation: PaymentAllocation?) =
    hasCashPayment(allocation) && (allocation?.accountCredit?.pennies ?: 0) == 0

fun fullyPaidByWallet(allocation: PaymentAllocation?) =
    hasCreditPayment(allocation) && (allocation?.cash?.pennies ?: 0) == 0

/**
 * Elvis binds before >, so null cash gives false.
 */
fun hasCashPayment(allocation: PaymentAllocation?) = allocation?.cash?.pennies ?: 0 > 0

fun hasCreditPayment(allocation: PaymentAllocation?) = allocation?.accountCredit?.pennies ?: 0 > 0
