package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An app user as the messaging API returns it. `_id` is the app user id that the other endpoints
 * take in their path; `userId` is the external id of a signed-in user (null while anonymous).
 */
@Serializable
data class AppUserDto(
    @SerialName("_id") val id: String,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val locale: String? = null,
    val signedUpAt: String? = null,
    val clients: List<ClientDto> = emptyList(),
    val pendingClients: List<ClientDto> = emptyList(),
    val properties: JsonObject? = null,
)
