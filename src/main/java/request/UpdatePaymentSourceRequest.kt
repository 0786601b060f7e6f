/*
 * Serializable body carrying an integer payment source id under the key payment_source_id.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePaymentSourceRequest(
	@SerialName("payment_source_id")
	val paymentSourceId: Int,
)
