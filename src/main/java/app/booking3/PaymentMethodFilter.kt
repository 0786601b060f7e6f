package app.booking3

import com.soldevex.data.model.domain.soldevex.PaymentType
import org.joda.time.DateTime
import payment.PaymentMethod2

// Keeps methods of other types whose known expiry date has not passed.
fun List<PaymentMethod2?>?.getPaymentMethodsForCarAndVoice(): List<PaymentMethod2> {
    val excludedPaymentTypes =
        listOf(PaymentType.GOOGLE_PAY, PaymentType.MULTI_USE, PaymentType.CORPORATE)

    // A null list gives an empty list. Methods with no expiry date are dropped, because the
    // comparison is then null.
    return this?.mapNotNull { it }?.filter {
        it.paymentType !in excludedPaymentTypes &&
                it.expiryDate?.isBefore(DateTime()) == false
    }.orEmpty()
}
