package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class UpdateAppUserLocaleDto(
    val locale: String,
)

@Serializable
data class UpdatePushTokenDto(
    val pushNotificationToken: String,
    val integrationId: String? = null,
)

@Serializable
data class UpdateConversationRequestDto(
    val metadata: JsonObject? = null,
    val displayName: String? = null,
)

/**
 * A tap on a postback button: the action id, and the author who tapped it.
 */
@Serializable
data class SendPostbackRequestDto(
    val author: AuthorDto,
    val postback: PostbackDto,
)

@Serializable
data class PostbackDto(
    val actionId: String,
)

/**
 * Tells the API that the user opened a conversation from a proactive message.
 */
@Serializable
data class ProactiveMessageReferralDto(
    val author: AuthorDto,
    val referral: ReferralDto,
)

@Serializable
data class ReferralDto(
    val code: String,
)
