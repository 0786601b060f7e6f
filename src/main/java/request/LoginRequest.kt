package request

import android.util.Patterns

/**
 * Credentials of a password sign-in; the username is an email address or a phone number.
 */
data class LoginRequest(
    val username: String,
    val password: String?,
) {
    fun isPhoneUsername(): Boolean = Patterns.PHONE.matcher(username).matches()
}
