package app.account

import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Permit
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LegacyPaymentMethod
import payment.PaymentMethod2
import payment.toPaymentMethod

fun PaymentMethodDisplayable.toPaymentMethod(): PaymentMethod2 = when (this) {
    is LegacyPaymentMethod -> this.toPaymentMethod()
    // A booking's payment method is already the domain form.
    is PaymentMethod2 -> this

    // Anything that is not a saved payment method is treated as a permit
    else -> {
        // Any subtype other than LegacyPaymentMethod or Permit makes this cast throw
        // ClassCastException.
        val permit = this as Permit
        // Only id, payment type and title come from the permit. Every other field is null or
        // false.
        PaymentMethod2(
            permit.id,
            permit.paymentType,
            null,
            false,
            null,
            null,
            null,
            permit.title,
            false,
            null,
            null
        )
    }
}
