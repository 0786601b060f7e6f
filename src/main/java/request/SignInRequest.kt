/*
 * Serializable sign-in body in which every field defaults to an empty string.
 */
package request

import android.util.Patterns
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
	val username: String = "",
	val password: String = "",
	@SerialName("mfa_token")
	val mfaToken: String = "",
	@SerialName("challenge_id")
	val challengeId: String = "",
) {
	fun isPhoneUsername(): Boolean {
		// matches() requires the whole username, not just part of it, to fit the phone pattern.
		return Patterns.PHONE.matcher(username).matches()
	}
}
