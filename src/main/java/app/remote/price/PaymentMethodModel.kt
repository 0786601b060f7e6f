/*
 * Describes a payment method's wire shape for kotlinx.serialization, using snake_case keys. The
 * card type goes through a custom serializer, and the Joda expiry date needs a contextual
 * serializer registered at runtime.
 */
package app.remote.price

import app.serialization.PaymentTypeSerializer
import com.soldevex.data.model.domain.soldevex.PaymentType
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The class serial name replaces the Kotlin package path. No property has a default, so with
 * default Json settings every key must appear, though nullable ones may be null.
 */
@Serializable
@SerialName("com.soldevex.data.model.remote.soldevex.PaymentMethodModel")
data class PaymentMethodModel(
    val id: Int,
    @Serializable(with = PaymentTypeSerializer::class)
    @SerialName("card_type") val paymentType: PaymentType,
    @SerialName("last_four") val lastFour: String?,
    @SerialName("is_primary") val isPrimary: Boolean,
    val email: String?,
    @SerialName("remaining_uses") val remainingUses: Float?,
    @Contextual
    @SerialName("expiry_date") val expiryDate: DateTime?,
    val name: String?,
    @SerialName("auto_pay") val autoPay: Boolean,
    @SerialName("remaining_credit") val remainingCredit: String?,
    @SerialName("remaining_credit_pennies") val remainingCreditPennies: Int?
)
