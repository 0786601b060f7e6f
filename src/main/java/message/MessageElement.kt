/*
 * Models the interactive elements a message can carry as one closed family of serializable data
 * classes. Each subclass passes a fixed BackStackEntry constant up to the base constructor, so
 * messageActionType follows from the concrete type alone. kotlinx.serialization tells the subtypes
 * apart by their SerialName values.
 */
package message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, the serializer can list every subtype at compile time, so polymorphic decoding
 * needs no manual registration.
 */
@Serializable
sealed class MessageElement(val messageActionType: BackStackEntry) {
    /**
     * Equality of the data subclasses compares only their own constructor properties, which
     * include id but not messageActionType.
     */
    abstract val id: String

    @Serializable
    @SerialName("share")
    data class Share(override val id: String, val metadata: Map<String, @Contextual Any> = emptyMap()) : MessageElement(BackStackEntry.SHARE)

    @Serializable
    @SerialName("reply")
    data class Reply(
        override val id: String,
        val metadata: Map<String, @Contextual Any> = emptyMap(),
        val text: String,
        val iconUrl: String?,
        val payload: String
    ) : MessageElement(BackStackEntry.REPLY)

    @Serializable
    @SerialName("postback")
    data class Postback(
        override val id: String,
        val metadata: Map<String, @Contextual Any> = emptyMap(),
        val text: String,
        val payload: String,
        val isLoading: Boolean
    ) :
        MessageElement(BackStackEntry.POSTBACK)

    @Serializable
    @SerialName("link")
    data class Link(
        override val id: String,
        val metadata: Map<String, @Contextual Any> = emptyMap(),
        val text: String,
        val uri: String,
        val default: Boolean,
        val sourceType: ActionMapper
    ) : MessageElement(BackStackEntry.LINK)

    @Serializable
    @SerialName("webview")
    data class WebView(
        override val id: String,
        val metadata: Map<String, @Contextual Any> = emptyMap(),
        val text: String,
        val uri: String,
        val fallback: String,
        val default: Boolean,
        val openOnReceive: Boolean,
        val size: ButtonMapper,
        val sourceType: ActionMapper
    ) : MessageElement(BackStackEntry.WEBVIEW)

    @Serializable
    @SerialName("locationRequest")
    data class LocationRequest(
        override val id: String,
        val metadata: Map<String, @Contextual Any> = emptyMap(),
        val text: String
    ) : MessageElement(BackStackEntry.LOCATION_REQUEST)

    /**
     * amount is a Long, so it holds whole numbers only.
     */
    @Serializable
    @SerialName("buy")
    data class Buy(
        override val id: String,
        val metadata: Map<String, @Contextual Any> = emptyMap(),
        val text: String,
        val uri: String,
        val amount: Long,
        val currency: String,
        val state: Dimension
    ) :
        MessageElement(BackStackEntry.BUY)
}
