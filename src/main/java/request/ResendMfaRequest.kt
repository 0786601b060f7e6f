package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks the server to send a new code for an MFA challenge that is already open.
 */
@Serializable
@SerialName("com.soldevex.data.model.request.ResendMfaRequest")
data class ResendMfaRequest(
    @SerialName("challenge_id")
    val challengeId: String,
)
