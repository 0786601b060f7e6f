package message

import java.util.Date

/**
 * A message of a conversation. pendingId identifies a message the user sent before the server
 * gave it an id, so the sent copy can replace the pending one.
 */
data class Message(
    val id: String,
    val author: Author,
    val delivery: MessageDelivery,
    val createdAt: Date?,
    val received: Date,
    val content: MessageContent,
    val metadata: Map<String, Any?>? = null,
    val sourceId: String? = null,
    val pendingId: String = id,
) {
    /** Orders messages in time: when the server created it, else when this client received it. */
    fun getSortKey(): Date = createdAt ?: received

    /** Written by the support side: a business author, or a user other than [participant]'s. */
    fun isBusinessMessage(participant: InterstitialSerializerHolder?): Boolean =
        author.role == AuthorRole.BUSINESS || participant != null && author.userId != participant.appUserId
}

data class Author(
    val userId: String,
    val role: AuthorRole,
    val name: String? = null,
    val avatarUrl: String? = null,
)

enum class MessageContentType {
    TEXT,
    FILE,
    IMAGE,
    CAROUSEL,
    FORM,
    UNSUPPORTED,
}

/**
 * What a message shows: text, a file or an image (with the media URL), or a kind this client
 * does not show.
 */
sealed class MessageContent(val type: MessageContentType) {
    /** [elements]: the items of a list message (each with a title), shown in place of an empty text. */
    data class TextContent(val text: String, val elements: List<Item>? = null) : MessageContent(MessageContentType.TEXT)

    data class Item(val title: String?)

    data class FileContent(
        val text: String?,
        val mediaUrl: String,
        val mediaType: String?,
        val mediaSize: Long?,
    ) : MessageContent(MessageContentType.FILE)

    data class ImageContent(
        val text: String?,
        val mediaUrl: String,
        val mediaType: String?,
        val mediaSize: Long?,
    ) : MessageContent(MessageContentType.IMAGE)

    data class Unsupported(val kind: String) : MessageContent(MessageContentType.UNSUPPORTED)
}

/**
 * Where a message stands: waiting to be sent, confirmed by the server, or failed.
 */
sealed class MessageDelivery {
    object Pending : MessageDelivery()

    object DeliveryReceipt : MessageDelivery()

    data class Failed(val reason: String?) : MessageDelivery()

    companion object {
        fun fromException(throwable: Throwable): MessageDelivery = Failed(throwable.message)
    }
}
