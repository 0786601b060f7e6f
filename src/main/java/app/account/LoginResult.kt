/*
 * Holds a login outcome as a serializable value: an optional user, a flag for whether MFA is
 * required, and an optional challenge id and email.
 */
package app.account

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name apart from this package, and every property
 * has a default, so input may omit any key.
 */
@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.LoginResult")
data class LoginResult(
    val user: User? = null,
    val requiresMfa: Boolean = false,
    val challengeId: String? = null,
    val email: String? = null
)
