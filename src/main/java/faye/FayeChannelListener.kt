/*
 * Waits on a Faye transport for the event about one message id, held in channel, and settles a
 * suspended continuation with it. Close, failure and status callbacks, a matching message and a
 * matching upload failure each first remove this listener from the client, then resume or fail the
 * continuation. Open, text and reconnect callbacks do nothing, and non-matching events leave the
 * listener registered.
 */
package faye

import app.model.MessageDto
import bayeux.Transport
import bayeux.TransportListener
import coroutineutils.failWith
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.resume

class FayeChannelListener(val client: SunCoFayeClient, val continuation: CancellableContinuation<MessageDto>, val channel: String): TransportListener {
    override fun onOpen() {
    }

    override fun onClose() {
        client.client.removeListener(this)
        continuation.failWith(IllegalStateException("Faye disconnected from server"))
    }

    override fun onText(text: String) {
    }

    override fun onFailure(transport: Transport, exception: Exception?) {
        client.client.removeListener(this)
        continuation.failWith(IllegalStateException("Faye client listener error"))
    }

    /**
     * Any status report is treated as losing the channel subscription.
     */
    override fun onStatus(status: String) {
        client.client.removeListener(this)
        continuation.failWith(IllegalStateException("Faye client unsubscribed from channel"))
    }

    override fun onReconnect() {
    }

    override fun onEvent(channelName: String, message: String) {
        // Only the first entry of the "events" array is inspected; a missing or empty array, or an
        // event for another id, yields null.
        fun parseMessage(): MessageDto? {
            val events = client.json.parseToJsonElement(message).jsonObject["events"]?.jsonArray ?: return null
            if(events.isEmpty()) return null
            val element = events[0].jsonObject
            val rootData = client.json.decodeFromString(ConversationReadActivityData.serializer(), element.toString())

            // For example, a MESSAGE event whose message id equals channel is returned and resumes
            // the continuation.
            if(rootData.type == LayoutType.MESSAGE.value) {
                val messageData = rootData.message

                if (messageData?.id == channel) {
                    return messageData
                }
            }

            if(rootData.type == LayoutType.UPLOAD_FAILED.value) {
                val messageId = try {
                    // The id is taken as raw JSON text and its surrounding quotes trimmed, so a
                    // JSON string "abc" compares as abc.
                    element["data"]?.jsonObject?.get("messageId")?.toString()?.trim('"')
                } catch (e: SerializationException) {
                    null
                }

                if(messageId == channel) {
                    // A failed upload for this id ends the wait with an error and returns null, so
                    // the resume below is skipped.
                    client.client.removeListener(this)
                    continuation.failWith(UnsupportedOperationException("Failed to upload file"))
                    return null
                }
            }

            return null
        }

        try {
            parseMessage()?.let {
                client.client.removeListener(this)
                continuation.resume(it)
            }
        } catch (e: Exception) {
            client.client.removeListener(this)
            continuation.failWith(e)
        }
    }
}
