package app.remote.price

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.PaymentAllocation

/**
 * DateTimeSerializer is needed because Joda DateTime has no serializer of its own. paymentMethod
 * is read from the payment_source key, and both it and paymentAllocation accept null.
 */
@Serializable
data class BookingPaymentModel(
    val id: Int,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("date_processed") val dateProcessed: DateTime,
    val price: PriceModel,
    @SerialName("payment_source") val paymentMethod: PaymentMethodModel?,
    @SerialName("is_extension") val isExtension: Boolean,
    @SerialName("is_refund") val isRefund: Boolean,
    @SerialName("is_ev") val isEv: Boolean,
    @SerialName("payment_allocation") val paymentAllocation: PaymentAllocation?,
)
