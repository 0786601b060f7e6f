package payment

import com.soldevex.data.model.domain.soldevex.PaymentType

/** Whether the method is a corporate (company-billed) account; null counts as not corporate. */
fun isCorporatePaymentMethod(paymentMethod: PaymentMethod2?): Boolean =
    paymentMethod?.paymentType == PaymentType.CORPORATE

/** The same check read as a property of the method. */
@get:JvmName("corporatePaymentMethod")
val PaymentMethod2.isCorporatePaymentMethod: Boolean
    get() = isCorporatePaymentMethod(this)
