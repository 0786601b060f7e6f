/*
 * Maps one API message DTO to the client's Message, deciding the author's side, the timestamp and
 * the content kind.
 */
package conversationkit

import app.model.MessageDto
import java.util.Date
import message.Author
import message.AuthorRole
import message.Message
import message.MessageContent
import message.MessageDelivery
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Turns messages as the API sends them into the client's messages.
 */
object MessageUtils {
    fun toMessage(dto: MessageDto): Message {
        // "appUser" is the user's own side; any other role (business, appMaker) is the business.
        val role = if (dto.role == AuthorRole.USER.value) AuthorRole.USER else AuthorRole.BUSINESS
        // The value is scaled by 1000 to the milliseconds Date takes, e.g. 1.25 becomes 1250 ms;
        // toLong drops any smaller fraction.
        val received = Date((dto.received * 1000).toLong())
        // A file or image without mediaUrl, like any unknown type, falls through to Unsupported
        // with the raw type; a text message with no text gets empty text.
        val content = when (dto.type) {
            "text" -> MessageContent.TextContent(dto.text.orEmpty())
            "file" -> dto.mediaUrl?.let { MessageContent.FileContent(dto.text, it, dto.mediaType, dto.mediaSize) }
            "image" -> dto.mediaUrl?.let { MessageContent.ImageContent(dto.text, it, dto.mediaType, dto.mediaSize) }
            else -> null
        } ?: MessageContent.Unsupported(dto.type)
        // createdAt and received share one time, and a missing authorId becomes an empty string.
        // Metadata primitives keep their content; other JSON values keep their JSON text.
        return Message(
            id = dto.id,
            author = Author(dto.authorId.orEmpty(), role, dto.name, dto.avatarUrl),
            delivery = MessageDelivery.DeliveryReceipt,
            createdAt = received,
            received = received,
            content = content,
            metadata = dto.metadata?.mapValues { (_, value) -> (value as? JsonPrimitive)?.contentOrNull ?: value.toString() },
            sourceId = dto.source?.id,
        )
    }
}
