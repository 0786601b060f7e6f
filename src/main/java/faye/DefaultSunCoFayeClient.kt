/*
 * Connects the current user to the realtime service and turns what the connection reports into
 * store actions. FayeClient calls back into one listener, registered at construction, and the
 * listener's callbacks drive the single status flow. updateStatus writes that flow and dispatches
 * each real change to the store. connect and subscribe send their messages and then suspend until
 * a confirmation arrives through the listener or 30 seconds pass. Deliveries are parsed here, and
 * each event is handed to its own lambda, launched in scope.
 */
package faye

import app.action.Action2
import app.action.Store
import app.model.UserMergeDataDto
import bayeux.BayeuxOptionalFields
import bayeux.ConnectMessage
import bayeux.DisconnectMessage
import bayeux.SubscribeMessage
import bayeux.Transport
import bayeux.TransportListener
import bayeux.UnsubscribeMessage
import fayeclient.FayeClient
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import lanrenor.ConnectionStatus
import message.AuthState
import message.ConversationStatus
import message.RealtimeSettings
import message.UserMergeData

/**
 * The realtime connection of the current user: a Bayeux session on the user's channel
 * (/sdk/apps/{appId}/appusers/{appUserId}), authenticated in the subscription's ext. Each event
 * delivered on it becomes an action dispatched to [store]; each change of the connection is
 * dispatched as a RealtimeConnectionStatusUpdate. Failures go to ClientErrorLambda, which retries
 * up to the configured number of times.
 */
internal class DefaultSunCoFayeClient(
    val fayeClient: FayeClient,
    val store: Store,
    val scope: CoroutineScope,
    override val json: Json,
    val userActionHolder: UserActionHolder,
) : SunCoFayeClient {

    override val client: FayeClient
        get() = fayeClient

    /**
     * Starts DISCONNECTED and is written only by updateStatus; connect waits on this flow to see
     * the user's channel confirmed.
     */
    val connectionStatus = MutableStateFlow(ConnectionStatus.DISCONNECTED)

    /** Resubscriptions after refused subscriptions; reset once subscribed. */
    var subscribeRetries = 0

    /** Connects sent again after failures; reset once subscribed. */
    var reconnectAttempts = 0

    /**
     * Channel to the caller of subscribe waiting on it, completed by a confirmation or a subscribe
     * failure.
     */
    private val pendingSubscriptions = ConcurrentHashMap<String, CompletableDeferred<Status>>()

    private val listener = object : TransportListener {
        // Status stays CONNECTING_REALTIME after the handshake; only the confirmation of the
        // user's channel makes it CONNECTED_REALTIME.
        override fun onOpen() = Unit

        override fun onClose() {
            updateStatus(ConnectionStatus.DISCONNECTED)
        }

        // The server confirmed a subscription.
        override fun onText(text: String) {
            // The user's channel is rebuilt from the current auth token's config, so confirmations
            // of other channels leave the status and counters alone.
            if (text == userChannel(config())) {
                subscribeRetries = 0
                reconnectAttempts = 0
                updateStatus(ConnectionStatus.CONNECTED_REALTIME)
            }
            // A channel subscribed through connect has no entry, so remove returns null and
            // nothing is completed.
            pendingSubscriptions.remove(text)?.complete(Status.SUCCESS)
        }

        override fun onFailure(transport: Transport, exception: Exception?) {
            when (transport) {
                Transport.CLIENT_HANDSHAKE_FAILED_ERROR,
                Transport.CLIENT_CONNECT_FAILED_ERROR -> updateStatus(ConnectionStatus.DISCONNECTED)
                Transport.CLIENT_SUBSCRIBE_FAILED_ERROR -> {
                    // The failure names no channel, so every waiting subscribe fails together.
                    pendingSubscriptions.values.forEach { it.complete(Status.FAILURE) }
                    pendingSubscriptions.clear()
                }
                else -> Unit
            }
            // Every failure kind reaches the error lambda, including the unsubscribe and
            // disconnect failures the when above ignores.
            scope.launch(block = ClientErrorLambda(transport, exception, this@DefaultSunCoFayeClient))
        }

        // An unsubscription went through.
        override fun onStatus(status: String) = Unit

        // The server asked for a new handshake; the client subscribes again after it.
        override fun onReconnect() {
            // FayeClient subscribes again to the remembered channels after this handshake, and the
            // user channel's confirmation sets CONNECTED_REALTIME again.
            updateStatus(ConnectionStatus.CONNECTING_REALTIME)
        }

        override fun onEvent(channel: String, data: String) {
            processEvents(data)
        }
    }

    init {
        // Removed only in invalidate; until then every instance receives all of fayeClient's
        // callbacks.
        fayeClient.addListener(listener)
    }

    override suspend fun connect(): Status {
        val authToken = userActionHolder.userActionProcessorInMemoryDataSource.getAuthToken()
        val config = authToken.config
        // A disabled config fails at once without touching the status.
        if (!config.enabled) return Status.FAILURE
        if (connectionStatus.value == ConnectionStatus.CONNECTED_REALTIME) return Status.SUCCESS
        updateStatus(ConnectionStatus.CONNECTING_REALTIME)
        fayeClient.send(ConnectMessage(supportedConnectionTypes = listOf(LONG_POLLING)))
        // Sent right after the connect; FayeClient keeps a subscription that is asked for before
        // the handshake and sends it once connected.
        fayeClient.send(SubscribeMessage(userChannel(config), BayeuxOptionalFields(createAuthHeader(config, authToken.state))))
        // Failed attempts are retried by ClientErrorLambda meanwhile, so this waits for the first
        // success within the time limit.
        val connected = withTimeoutOrNull(CONNECT_TIMEOUT_MILLIS) { ConnectedStateFlow(connectionStatus).first() }
        // withTimeoutOrNull gives null after CONNECT_TIMEOUT_MILLIS (30 s); the connection attempt
        // itself is not cancelled.
        return if (connected != null) Status.SUCCESS else Status.FAILURE
    }

    override suspend fun subscribe(channel: String): Status {
        val authToken = userActionHolder.userActionProcessorInMemoryDataSource.getAuthToken()
        val result = CompletableDeferred<Status>()
        // Registered before sending, because the confirmation arrives on a transport thread and
        // could otherwise find no entry.
        pendingSubscriptions[channel] = result
        fayeClient.send(SubscribeMessage(channel, BayeuxOptionalFields(createAuthHeader(authToken.config, authToken.state))))
        // On timeout the entry is dropped, so a late confirmation completes nothing.
        return withTimeoutOrNull(CONNECT_TIMEOUT_MILLIS) { result.await() } ?: Status.FAILURE.also { pendingSubscriptions.remove(channel) }
    }

    override fun disconnect() {
        fayeClient.send(DisconnectMessage())
        // FayeClient also reports onClose for this, and updateStatus ignores the repeated
        // DISCONNECTED, so only one action is dispatched.
        updateStatus(ConnectionStatus.DISCONNECTED)
    }

    override fun invalidate() {
        disconnect()
        // After this, no callbacks reach this instance.
        fayeClient.removeListener(listener)
    }

    override fun reset() {
        subscribeRetries = 0
        reconnectAttempts = 0
    }

    /** Gives the realtime connection up: leaves the user's channel and ends the session. */
    override fun clearSubscriptions() {
        val authToken = userActionHolder.userActionProcessorInMemoryDataSource.getAuthToken()
        fayeClient.send(UnsubscribeMessage(userChannel(authToken.config), BayeuxOptionalFields(createAuthHeader(authToken.config, authToken.state))))
        disconnect()
    }

    override fun getConnectionState(): ConnectionStatus = connectionStatus.value

    /**
     * The ext of subscriptions: the app and app user, with the session token of an anonymous
     * user or the JWT of a signed-in one.
     */
    fun createAuthHeader(config: RealtimeSettings, authState: AuthState): String = buildJsonObject {
        put("appId", config.appId)
        put("appUserId", config.userId)
        when (authState) {
            is AuthState.Basic -> put("sessionToken", authState.password)
            is AuthState.Bearer -> put("jwt", authState.token)
            AuthState.Unauthenticated -> Unit
        }
    }.toString()

    /**
     * Read anew on each call, so the user channel follows a change of token.
     */
    private fun config(): RealtimeSettings = userActionHolder.userActionProcessorInMemoryDataSource.getAuthToken().config

    private fun userChannel(config: RealtimeSettings) = "/sdk/apps/${config.appId}/appusers/${config.userId}"

    private fun updateStatus(status: ConnectionStatus) {
        // Repeats are dropped, so the store sees only changes.
        if (connectionStatus.value == status) return
        connectionStatus.value = status
        scope.launch { store.dispatch<Any?>(Action2.RealtimeConnectionStatusUpdate(status)) }
    }

    /** Turns each event of a delivery into the action its type calls for; unknown types are skipped. */
    private fun processEvents(data: String) {
        val events = try {
            // SerializationException extends IllegalArgumentException, so both malformed JSON and
            // a non-object body are caught; a missing "events" key ends the delivery quietly.
            json.parseToJsonElement(data).jsonObject["events"]?.jsonArray ?: return
        } catch (e: IllegalArgumentException) {
            return
        }
        events.forEach { element ->
            val event = try {
                // Each element is decoded separately, so a bad one skips only itself.
                json.decodeFromJsonElement(ConversationReadActivityData.serializer(), element)
            } catch (e: SerializationException) {
                return@forEach
            } catch (e: IllegalArgumentException) {
                return@forEach
            }
            val conversationId = event.conversation?.id
            when (event.type) {
                LayoutType.MESSAGE.value -> if (conversationId != null && event.message != null) {
                    scope.launch(block = ProcessMessageEventLambda(this, conversationId, event.message))
                }
                LayoutType.ACTIVITY.value -> if (conversationId != null && event.activity != null) {
                    // The event's timestamp is read from the same element.
                    val sent = json.decodeFromJsonElement(TextMapper.serializer(), element)
                    scope.launch(block = ProcessActivityEventLambda(this, event.activity, conversationId, sent))
                }
                LayoutType.CONVERSATION_ADDED.value -> if (conversationId != null) {
                    scope.launch(block = ProcessConversationAddedEventLambda(this, conversationId))
                }
                LayoutType.CONVERSATION_REMOVED.value -> if (conversationId != null) {
                    scope.launch(block = ProcessConversationRemovedEventLambda(this, conversationId))
                }
                LayoutType.CONVERSATION_UPDATED.value -> if (conversationId != null) {
                    // A missing or unknown status is taken as ACTIVE.
                    val status = ConversationStatus.entries.firstOrNull { it.value == event.conversation.status }
                        ?: ConversationStatus.ACTIVE
                    // Metadata values become strings: {"a":"x","b":{"c":1},"n":null} gives a="x",
                    // b="{\"c\":1}", and n="null", since JsonNull has no content.
                    val metadata = event.conversation.metadata?.mapValues { (_, value) ->
                        (value as? JsonPrimitive)?.contentOrNull ?: value.toString()
                    }
                    scope.launch(block = ProcessConversationUpdatedEventLambda(this, conversationId, status, metadata))
                }
                // A user merge needs only its data; the conversation is not consulted.
                LayoutType.USER_MERGE.value -> event.data?.let { mergeData ->
                    val merge = json.decodeFromJsonElement(UserMergeDataDto.serializer(), mergeData)
                    scope.launch(block = ProcessUserMergeEventLambda(this, UserMergeData(merge.survivingAppUser.id, merge.reason)))
                }
                // A failed upload is answered to the FayeChannelListener waiting for it.
                else -> Unit
            }
        }
    }

    private companion object {
        const val LONG_POLLING = "long-polling"
        /**
         * Bounds the wait of both connect and subscribe.
         */
        const val CONNECT_TIMEOUT_MILLIS = 30_000L
    }
}
