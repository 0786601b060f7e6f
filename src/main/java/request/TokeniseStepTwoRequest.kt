/*
 * Serializable body for a second tokenising step; all five fields are nullable, and three use
 * snake_case keys.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokeniseStepTwoRequest(
	@SerialName("token_id")
	val tokenId: String?,
	@SerialName("session_id")
	val sessionId: String?,
	@SerialName("order_code")
	val orderCode: String?,
	val cookie: String?,
	val provider: String?,
)
