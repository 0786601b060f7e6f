package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A conversation as the API returns it. Times (`lastUpdatedAt`, `appMakerLastRead`) are epoch
 * seconds with a fraction. List answers carry only the last message in `messages`.
 */
@Serializable
data class ConversationDto(
    @SerialName("_id") val id: String,
    val displayName: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val type: String = "personal",
    val isDefault: Boolean = false,
    val appMakers: List<String> = emptyList(),
    val appMakerLastRead: Double? = null,
    val lastUpdatedAt: Double? = null,
    val participants: List<ParticipantDto> = emptyList(),
    val messages: List<MessageDto> = emptyList(),
    val metadata: JsonObject? = null,
)

/**
 * One member of a conversation, with the unread count and the time (epoch seconds) it last read.
 */
@Serializable
data class ParticipantDto(
    @SerialName("_id") val id: String,
    val appUserId: String,
    val unreadCount: Int = 0,
    val lastRead: Double? = null,
)

@Serializable
data class ConversationsPaginationDto(
    val hasMore: Boolean = false,
)
