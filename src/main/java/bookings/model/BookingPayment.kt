/*
 * Holds one booking payment as it is serialized, with its field names, and reports whether its
 * allocation used account credit alone or together with cash.
 */
package bookings.model

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.PaymentAllocation
import payment.PaymentMethod2
import payment.Price

@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.domain.soldevex.BookingPayment")
data class BookingPayment(
  val id: Int,
  @SerialName("date_processed") @Serializable(with = DateTimeSerializer::class) val dateProcessed: DateTime,
  val price: Price,
  @SerialName("payment_method") val paymentMethod: PaymentMethod2?,
  @SerialName("is_extension") val isExtension: Boolean,
  @SerialName("is_refund") val isRefund: Boolean,
  @SerialName("is_ev") val isEv: Boolean,
  @SerialName("payment_allocation") val paymentAllocation: PaymentAllocation?
) {

  /**
   * True only when the allocation, its account credit and that value all exist and the value is
   * above zero.
   */
  fun hasUsedCredit(): Boolean = paymentAllocation?.accountCredit?.value?.let { it > 0 } ?: false
  /**
   * Elvis binds tighter than &&, so this is (cash above zero, else false) && credit used; cash 5
   * with credit 0 gives false.
   */
  fun hasUsedCreditAndCash(): Boolean = paymentAllocation?.cash?.value?.let { it > 0 } ?: false && hasUsedCredit()
}
