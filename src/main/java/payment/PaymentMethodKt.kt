package payment

import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LegacyPaymentMethod
import org.joda.time.DateTime

/**
 * A missing expiry date counts as not expired.
 */
val LegacyPaymentMethod.isExpired: Boolean
    get() = expiryDate?.B() ?: false

val PaymentMethod2. isExpired : Boolean
    get() = expiryDate?.B() ?: false

/**
 * Only a GOOGLE_PAY entry with id -1 counts as the placeholder.
 */
val PaymentMethod2.isGooglePayPlaceholder : Boolean
    get() = paymentType == PaymentType.GOOGLE_PAY && id == -1

/**
 * A null receiver gives false.
 */
val PaymentMethod2?.isCorporatePaymentMethod : Boolean
    get() = this != null && this.paymentType in listOf(PaymentType.CORPORATE, PaymentType.MULTI_USE)

/**
 * Address lines are blank and remainingUses is dropped. lastSelected is set to the current time on
 * every conversion.
 */
fun PaymentMethod2.toLegacy() = LegacyPaymentMethod(
    id = id,
    addLine1 = "",
    name = name,
    addLine2 = "",
    isPrimary = isPrimary,
    paymentType = paymentType,
    lastFour = lastFour,
    showSaveButton = false,
    showSaveCardCheckbox = true,
    showUpdateButton = false,
    lastSelected = DateTime(),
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
