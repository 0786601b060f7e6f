package app.checkout3

import com.soldevex.data.model.domain.soldevex.PaymentType
import org.joda.time.DateTime
import payment.PaymentMethod2

/** Drops the methods whose type the app does not know. */
internal fun List<PaymentMethod2>.filterUnknownCards2(): List<PaymentMethod2> =
    filter { it.paymentType != PaymentType.UNKNOWN }

/**
 * Drops the methods whose expiry date has passed. Google Pay is kept whatever its date, and a
 * method with no expiry date counts as not expired.
 */
internal fun List<PaymentMethod2>.filterNotExpiredExclGoogle2(): List<PaymentMethod2> =
    filter { it.paymentType == PaymentType.GOOGLE_PAY || it.expiryDate?.isBefore(DateTime()) != true }
