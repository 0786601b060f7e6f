package faye

import app.model.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One event of a realtime delivery (`{"events":[...]}` on the user's channel): its type (see
 * [LayoutType]), the conversation it concerns, and the part its type carries: a message, an
 * activity, or other data (the message id of a failed upload, a user merge, a conversation
 * update).
 */
@Serializable
data class ConversationReadActivityData(
    val type: String,
    val conversation: ConversationRefDto? = null,
    val message: MessageDto? = null,
    val activity: ActivityEventDto? = null,
    val data: JsonObject? = null,
)

@Serializable
data class ConversationRefDto(
    @SerialName("_id") val id: String,
    val status: String? = null,
    val metadata: JsonObject? = null,
)

/**
 * An activity as a realtime event carries it: its type ("typing:start", "conversation:read",
 * ...), who did it and in which role, and the details.
 */
@Serializable
data class ActivityEventDto(
    val type: String,
    @SerialName("appUserId") val userId: String? = null,
    val role: String,
    val data: ActivityEventDataDto = ActivityEventDataDto(),
)

/**
 * Details of an activity; lastRead is in epoch seconds.
 */
@Serializable
data class ActivityEventDataDto(
    val name: String? = null,
    val avatarUrl: String? = null,
    val lastRead: Double? = null,
    val author: String? = null,
    val unreadCount: Long? = null,
    val lastSeen: Long? = null,
)

/**
 * The time (epoch seconds) a realtime event was sent.
 */
@Serializable
data class TextMapper(
    val timestamp: Double? = null,
)

/**
 * The realtime event types, with the name the server sends.
 */
enum class LayoutType(val value: String) {
    MESSAGE("message"),
    UPLOAD_FAILED("upload:failed"),
    ACTIVITY("activity"),
    CONVERSATION_ADDED("conversation:add"),
    CONVERSATION_REMOVED("conversation:remove"),
    CONVERSATION_UPDATED("conversation:update"),
    USER_MERGE("user:merge"),
}

/**
 * Outcome of a realtime connect or subscribe.
 */
enum class Status {
    SUCCESS,
    FAILURE,
}
