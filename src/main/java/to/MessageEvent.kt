package to

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One analytics event of the messaging screens, as the analytics kit tracks it. */
@Serializable
@SerialName("zendesk.analyticskit.android.model.MessageEvent")
data class MessageEvent(
    val conversationId: String,
    val sessionId: String,
    val messageId: String,
    val eventVersion: String,
    val component: String,
    val currentTimeISO: String,
    val locale: String,
    val userAction: UserAction,
)
