/*
 * Serializable request body carrying the new password to be set.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.SetPasswordRequest")
data class SetPasswordRequest(
    val password: String,
)
