package request

import app.booking3.ConsentInfo
import app.consent.ConsentUpdate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.security.SecureRandom

/**
 * Body of POST /api/v5/auth/register: the new account's details and the consents given while
 * registering. The phone number carries its dialling code.
 */
@Serializable
data class RegisterRequest(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    val password: String? = null,
    val phone: String? = null,
    val consents: List<ConsentUpdate> = emptyList(),
    @SerialName("skip_phone_verification") val skipPhoneVerification: Boolean = false,
) {
    class Builder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var email: String? = null
        private var password: String? = null
        private var phone: String? = null
        private var consents: List<ConsentUpdate> = emptyList()

        fun firstName(firstName: String?) = apply { this.firstName = firstName }

        fun lastName(lastName: String?) = apply { this.lastName = lastName }

        fun email(email: String?) = apply { this.email = email }

        fun password(password: String?) = apply { this.password = password }

        /** For accounts created without a password of the user's choosing (e.g. from a wallet). */
        fun randomPassword() = apply {
            val random = SecureRandom()
            password = (1..PASSWORD_LENGTH).map { PASSWORD_CHARS[random.nextInt(PASSWORD_CHARS.length)] }.joinToString("")
        }

        fun phoneNumber(phone: String?) = apply { this.phone = phone }

        fun consents(consents: Map<ConsentInfo, Boolean>) = apply {
            this.consents = consents.map { (consent, accepted) -> ConsentUpdate(consent, accepted) }
        }

        fun build() = RegisterRequest(firstName, lastName, email, password, phone, consents)
    }

    companion object {  // not private: the serialization plugin hangs the serializer on it, looked up by reflection
        const val PASSWORD_LENGTH = 24
        const val PASSWORD_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    }
}
