/*
 * Predicate that is true for a payment method whose id equals the target id.
 */
package app.checkout3

import payment.PaymentMethod2

class AllMethodIdMatcher(private val targetId: Int) : (PaymentMethod2) -> Boolean {

    override fun invoke(paymentMethod: PaymentMethod2): Boolean {
        return paymentMethod.id == targetId
    }
}
