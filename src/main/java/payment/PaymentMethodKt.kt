package payment

import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LegacyPaymentMethod
import org.joda.time.DateTime

/**
 * A missing expiry date counts as not expired.
 */
val LegacyPaymentMethod.isExpired: Boolean
    get() = expiryDate?.isBeforeNow() ?: false

val PaymentMethod2. isExpired : Boolean
    get() = expiryDate?.isBeforeNow() ?: false

/**
 * Only a GOOGLE_PAY entry with id -1 counts as the placeholder.
 */
fun PaymentMethod2.isGooglePayPlaceholder(): Boolean =
    paymentType == PaymentType.GOOGLE_PAY && id == -1

/**
 * A null receiver gives false.
 */
val PaymentMethod2?.isCorporatePaymentMethod : Boolean
    get() = this != null && this.paymentType in listOf(PaymentType.CORPORATE, PaymentType.MULTI_USE)

/**
 * Source and authority are unknown here and remainingUses is dropped. createdAt is set to the
 * current time on every conversion.
 */
fun PaymentMethod2.toLegacy() = LegacyPaymentMethod(
    id = id,
    source = null,
    name = name,
    authority = null,
    isPrimary = isPrimary,
    paymentType = paymentType,
    lastFour = lastFour,
    isBlocked = false,
    isAuthorised = true,
    createdAt = DateTime(),
    email = email,
    expiryDate = expiryDate,
    autoPay = autoPay,
    remainingCredit = remainingCredit,
    remainingCreditPennies = remainingCreditPennies
)

/**
 * remainingUses is always null after this conversion.
 */
fun LegacyPaymentMethod.toPaymentMethod() = PaymentMethod2(
    id = id,
    paymentType = paymentType,
    lastFour = lastFour,
    isPrimary = isPrimary,
    email = email,
    remainingUses = null,
    expiryDate = expiryDate,
    name = name,
    autoPay = autoPay,
    remainingCredit = remainingCredit,
    remainingCreditPennies = remainingCreditPennies
)

/** A payment method already in the current model is returned as it is. */
fun PaymentMethod2.toPaymentMethod(): PaymentMethod2 = this
