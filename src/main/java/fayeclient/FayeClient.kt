package fayeclient

import bayeux.BayeuxMessage
import bayeux.BayeuxOptionalFields
import bayeux.ConnectMessage
import bayeux.DisconnectMessage
import bayeux.EmptyMessage
import bayeux.SubscribeMessage
import bayeux.Transport
import bayeux.TransportListener
import bayeux.UnsubscribeMessage
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.Call

/**
 * A Bayeux (Faye) client over the long-polling transport.
 *
 * Sending a [ConnectMessage] handshakes with the server at [serverUrl] and then keeps a
 * /meta/connect request open, one after the other, through which the server delivers the
 * messages published on the subscribed channels. [SubscribeMessage] and [UnsubscribeMessage]
 * change the subscriptions (a subscription asked for before the handshake is sent once it
 * succeeds, and all are sent again after the server asks for a new handshake), and
 * [DisconnectMessage] ends the session.
 *
 * Listeners hear, on the transport's threads:
 * - [TransportListener.onOpen]: the handshake succeeded, the client is connected;
 * - [TransportListener.onReconnect]: the server asked for a new handshake and it succeeded;
 * - [TransportListener.onText]: the server confirmed a subscription to the given channel;
 * - [TransportListener.onStatus]: the given channel was unsubscribed;
 * - [TransportListener.onEvent]: a message was published on a subscribed channel (its `data`
 *   as JSON text);
 * - [TransportListener.onFailure]: a request failed; after a connect failure the client stays
 *   disconnected until it is sent a [ConnectMessage] again;
 * - [TransportListener.onClose]: the session ended (disconnect, or the server refused to go on).
 */
class FayeClient(
    val serverUrl: String,
    private val transport: LongPollingTransport,
    private val json: Json,
) {
    private val listeners = CopyOnWriteArraySet<TransportListener>()
    private val lock = Any()
    private val messageIds = AtomicLong()

    // All fields below are guarded by lock.
    private var clientId: String? = null
    private var handshaking = false
    private var connectCall: Call? = null
    private var connectMessage = ConnectMessage()

    /** Counts sessions, so that replies and timers of an ended session are ignored. */
    private var session = 0L

    /** Channels wanted, with the optional fields to subscribe with. */
    private val subscriptions = LinkedHashMap<String, BayeuxOptionalFields>()

    /** True once the handshake succeeded and until the session ends. */
    val isConnected: Boolean
        get() = synchronized(lock) { clientId != null }

    fun addListener(listener: TransportListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TransportListener) {
        listeners.remove(listener)
    }

    fun send(message: BayeuxMessage) {
        when (message) {
            is ConnectMessage -> connect(message)
            is SubscribeMessage -> subscribe(message.channel, message.optionalFields)
            is UnsubscribeMessage -> unsubscribe(message.channel, message.optionalFields)
            is DisconnectMessage -> disconnect(message.optionalFields)
            is EmptyMessage -> Unit
        }
    }

    private fun connect(message: ConnectMessage) {
        val restartLoop = synchronized(lock) {
            connectMessage = message
            when {
                handshaking -> return
                clientId == null -> {
                    handshaking = true
                    false
                }
                // Already connected: only restart the connect loop if it stopped after a failure.
                else -> connectCall == null
            }
        }
        if (restartLoop) startConnectLoop(currentSession()) else handshake(reconnect = false)
    }

    private fun handshake(reconnect: Boolean) {
        val (fields, types) = synchronized(lock) {
            connectMessage.handshakeOptionalFields to connectMessage.supportedConnectionTypes
        }
        val request = message(HANDSHAKE, fields) {
            put("version", JsonPrimitive(BAYEUX_VERSION))
            put("minimumVersion", JsonPrimitive(BAYEUX_VERSION))
            put("supportedConnectionTypes", JsonArray(types.ifEmpty { listOf(LONG_POLLING) }.map(::JsonPrimitive)))
        }
        post(request, onFailure = { e ->
            synchronized(lock) { handshaking = false }
            notify { onFailure(Transport.CLIENT_HANDSHAKE_FAILED_ERROR, e) }
        }) { replies ->
            val reply = replies.firstOrNull { it.channel == HANDSHAKE }
            val id = reply?.string("clientId")
            if (reply == null || !reply.successful || id == null) {
                synchronized(lock) { handshaking = false }
                notify { onFailure(Transport.CLIENT_HANDSHAKE_FAILED_ERROR, reply?.error()) }
                return@post
            }
            val (newSession, wanted) = synchronized(lock) {
                handshaking = false
                clientId = id
                session++
                session to subscriptions.toMap()
            }
            notify { if (reconnect) onReconnect() else onOpen() }
            startConnectLoop(newSession)
            wanted.forEach { (channel, fields) -> sendSubscribe(channel, fields, id) }
        }
    }

    private fun startConnectLoop(forSession: Long) {
        val (id, fields) = synchronized(lock) {
            if (forSession != session) return
            (clientId ?: return) to connectMessage.connectOptionalFields
        }
        val request = message(CONNECT, fields) {
            put("clientId", JsonPrimitive(id))
            put("connectionType", JsonPrimitive(LONG_POLLING))
        }
        val call = post(request, onFailure = { e ->
            val current = synchronized(lock) {
                (forSession == session).also { if (it) connectCall = null }
            }
            if (current) notify { onFailure(Transport.CLIENT_CONNECT_FAILED_ERROR, e) }
        }) { replies -> onConnectReplies(forSession, replies) }
        synchronized(lock) { if (forSession == session) connectCall = call else call.cancel() }
    }

    private fun onConnectReplies(forSession: Long, replies: List<JsonObject>) {
        if (synchronized(lock) { forSession != session }) return
        // Published messages may come with the connect reply; they are delivered first.
        replies.filter { !it.channel.startsWith(META) }.forEach { event ->
            val data = event["data"]?.toString() ?: return@forEach
            notify { onEvent(event.channel, data) }
        }
        val reply = replies.firstOrNull { it.channel == CONNECT } ?: return startConnectLoop(forSession)
        val advice = reply["advice"] as? JsonObject
        val interval = (advice?.get("interval") as? JsonPrimitive)?.longOrNull ?: 0L
        val reconnect = (advice?.get("reconnect") as? JsonPrimitive)?.contentOrNull
        when {
            reconnect == "none" -> {
                endSession()
                notify { onClose() }
            }
            reconnect == "handshake" -> {
                synchronized(lock) {
                    if (forSession != session) return
                    clientId = null
                    connectCall = null
                    handshaking = true
                    session++
                }
                scheduler.schedule({ handshake(reconnect = true) }, interval, TimeUnit.MILLISECONDS)
            }
            else -> scheduler.schedule({ startConnectLoop(forSession) }, interval, TimeUnit.MILLISECONDS)
        }
    }

    private fun subscribe(channel: String, fields: BayeuxOptionalFields) {
        val id = synchronized(lock) {
            subscriptions[channel] = fields
            clientId
        }
        // Before the handshake the channel is only remembered; it is sent once connected.
        if (id != null) sendSubscribe(channel, fields, id)
    }

    private fun sendSubscribe(channel: String, fields: BayeuxOptionalFields, id: String) {
        val request = message(SUBSCRIBE, fields) {
            put("clientId", JsonPrimitive(id))
            put("subscription", JsonPrimitive(channel))
        }
        post(request, onFailure = { e ->
            synchronized(lock) { subscriptions.remove(channel) }
            notify { onFailure(Transport.CLIENT_SUBSCRIBE_FAILED_ERROR, e) }
        }) { replies ->
            val reply = replies.firstOrNull { it.channel == SUBSCRIBE }
            if (reply != null && reply.successful) {
                notify { onText(channel) }
            } else {
                synchronized(lock) { subscriptions.remove(channel) }
                notify { onFailure(Transport.CLIENT_SUBSCRIBE_FAILED_ERROR, reply?.error()) }
            }
        }
    }

    private fun unsubscribe(channel: String, fields: BayeuxOptionalFields) {
        val id = synchronized(lock) {
            subscriptions.remove(channel)
            clientId
        }
        if (id == null) {
            // Nothing to tell a server the client is not connected to.
            notify { onStatus(channel) }
            return
        }
        val request = message(UNSUBSCRIBE, fields) {
            put("clientId", JsonPrimitive(id))
            put("subscription", JsonPrimitive(channel))
        }
        post(request, onFailure = { e ->
            notify { onFailure(Transport.CLIENT_UNSUBSCRIBE_FAILED_ERROR, e) }
        }) { replies ->
            val reply = replies.firstOrNull { it.channel == UNSUBSCRIBE }
            if (reply != null && reply.successful) {
                notify { onStatus(channel) }
            } else {
                notify { onFailure(Transport.CLIENT_UNSUBSCRIBE_FAILED_ERROR, reply?.error()) }
            }
        }
    }

    private fun disconnect(fields: BayeuxOptionalFields) {
        val id = endSession()
        synchronized(lock) { subscriptions.clear() }
        if (id != null) {
            val request = message(DISCONNECT, fields) { put("clientId", JsonPrimitive(id)) }
            post(request, onFailure = { e -> notify { onFailure(Transport.CLIENT_DISCONNECT_FAILED_ERROR, e) } }) { }
        }
        notify { onClose() }
    }

    /** Forgets the session and stops its connect loop; returns the client id it had. */
    private fun endSession(): String? = synchronized(lock) {
        val id = clientId
        clientId = null
        handshaking = false
        session++
        connectCall?.cancel()
        connectCall = null
        id
    }

    private fun currentSession() = synchronized(lock) { session }

    private fun message(channel: String, fields: BayeuxOptionalFields, body: MutableMap<String, JsonElement>.() -> Unit): JsonObject {
        val map = LinkedHashMap<String, JsonElement>()
        map["channel"] = JsonPrimitive(channel)
        body(map)
        map["id"] = JsonPrimitive(fields.id ?: messageIds.incrementAndGet().toString())
        fields.ext?.let { ext ->
            map["ext"] = try {
                json.parseToJsonElement(ext)
            } catch (e: IllegalArgumentException) {
                JsonPrimitive(ext)
            }
        }
        return JsonObject(map)
    }

    private fun post(
        message: JsonObject,
        onFailure: (IOException) -> Unit,
        onReplies: (List<JsonObject>) -> Unit,
    ): Call = transport.post(serverUrl, JsonArray(listOf(message)).toString(), onResponse = { text ->
        val replies = try {
            json.parseToJsonElement(text).jsonArray.map { it.jsonObject }
        } catch (e: IllegalArgumentException) {
            onFailure(IOException("Not a Bayeux reply: $text", e))
            return@post
        }
        onReplies(replies)
    }, onFailure = onFailure)

    private fun notify(event: TransportListener.() -> Unit) {
        listeners.forEach { it.event() }
    }

    private val JsonObject.channel: String
        get() = (this["channel"] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private val JsonObject.successful: Boolean
        get() = (this["successful"] as? JsonPrimitive)?.booleanOrNull == true

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    /** The server's error text ("code:args:message"), as an exception for the listeners. */
    private fun JsonObject.error(): IOException? = this["error"]?.jsonPrimitive?.contentOrNull?.let(::IOException)

    private companion object {
        const val META = "/meta/"
        const val HANDSHAKE = "/meta/handshake"
        const val CONNECT = "/meta/connect"
        const val SUBSCRIBE = "/meta/subscribe"
        const val UNSUBSCRIBE = "/meta/unsubscribe"
        const val DISCONNECT = "/meta/disconnect"
        const val BAYEUX_VERSION = "1.0"
        const val LONG_POLLING = "long-polling"

        /** Waits the interval the server advises between connects; one daemon thread for all clients. */
        val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "faye-client").apply { isDaemon = true }
        }
    }
}
