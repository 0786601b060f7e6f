package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A message as the API returns it. `role` is "appUser" for the user's own messages and
 * "business" (or "appMaker") for the other side; `received` is in epoch seconds.
 */
@Serializable
data class MessageDto(
    @SerialName("_id") val id: String,
    val authorId: String? = null,
    val role: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val received: Double,
    val type: String,
    val text: String? = null,
    val textFallback: String? = null,
    val altText: String? = null,
    val payload: String? = null,
    val metadata: JsonObject? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
    val actions: List<MessageActionDto>? = null,
    val source: MessageSourceDto? = null,
)

@Serializable
data class MessageActionDto(
    @SerialName("_id") val id: String,
    val type: String,
    val text: String? = null,
    val uri: String? = null,
    val payload: String? = null,
    val iconUrl: String? = null,
    val metadata: JsonObject? = null,
)

@Serializable
data class MessageSourceDto(
    val type: String? = null,
    val id: String? = null,
)
