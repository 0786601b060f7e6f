/*
 * A supplier that builds a value from the stored string according to kind. Kind 0 wraps the string
 * in a new PairStateHolder with null remaining fields. Kind 1 passes it to b on the card PIN
 * service companion, and any other kind passes it to the analytics request factory's b.
 */
package app.ui3

import com.stripe.android.IssuingCardPinService
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import navgraph.PairStateHolder

class SwitchSupplier(
    @JvmField val value: String,
    @JvmField val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                PairStateHolder(value, null, null)

            }
            1 -> {
                IssuingCardPinService
                    .Companion.b(value)

            }
            else -> {
                PaymentAnalyticsRequestFactory
                    .b(value)

            }
        }
    }
}
