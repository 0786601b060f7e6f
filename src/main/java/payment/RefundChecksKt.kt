/*
 * Extension predicates on Refund, each delegating to a payment check on its refundAllocation.
 */
package payment

fun Refund.isFullWalletRefund(): Boolean {
    val allocation = this.refundAllocation
    // A null allocation makes this return false rather than throw.
    val fullyPaidByWallet = if (allocation != null) {
        allocation.fullyPaidByWallet()
    } else {
        false
    }

    return fullyPaidByWallet
}

fun Refund.isSplitRefund(): Boolean {
    return refundAllocation.hasCreditPayment() && refundAllocation.hasCashPayment()
}

fun Refund.isFullCashPayment(): Boolean {
    return refundAllocation.fullyPaidByCash()
}
