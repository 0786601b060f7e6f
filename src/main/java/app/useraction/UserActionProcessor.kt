/*
 * Coordinates user conversation actions across three stores: an in-memory cache, local persistent
 * storage and a remote service, with a connectivity observer gating some network calls. Lookups
 * try the cache first, then local storage, and copy a local hit into the cache. Conversations
 * returned by the server pass through saveConversation, which caches them and then persists the
 * user's auth token and the conversation, both stripped down to delivered messages. The auth token
 * read from memory supplies the authorization header and app user id for most remote calls.
 * Sending a message waits for connectivity, uploads it, and then swaps the pending copy for the
 * sent one or marks it failed.
 */
package app.useraction

import app.action.ConnectivityObserver
import app.domain.ActivityData
import app.domain.ActivityEvent
import app.domain.AuthToken
import app.domain.AuthorRole
import app.domain.Conversation
import app.domain.ConversationKitConfig
import app.domain.ConversationPage
import app.domain.ConversationStatus
import app.domain.ConversationType
import app.domain.Message2
import app.domain.MessageContent
import app.domain.MessageDelivery
import app.domain.MessagePage
import app.domain.ProactiveMessage
import app.model.ActivityDataDto
import app.model.ActivityRequestDto
import app.model.ClearConversationDto
import app.model.ExternalIdDto
import app.model.MarkAsReadDto
import app.model.UpdateUserDto
import app.model.UserRequestDto
import app.user.processing.authorizationHeader
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import zendesk.conversationkit.android.internal.exception.CantCreateConversationException
import zendesk.conversationkit.android.internal.exception.ConversationHasNoPreviousMessagesException
import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException
import zendesk.conversationkit.android.internal.exception.MessageContentIsBlankException
import zendesk.conversationkit.android.internal.exception.MultiConvoDisabledException
import zendesk.conversationkit.android.internal.exception.ProactiveMessageNotFoundException
import zendesk.conversationkit.android.internal.exception.UserAlreadyLoggedInException

/**
 * Holds no mutable state of its own; every read and write goes through the five injected
 * collaborators, so the order of calls on the in-memory source decides what later lookups see.
 */
public class UserActionProcessor(
    private val userActionProcessorInMemoryDataSource: InMemoryDataSource,
    private val userActionProcessorLocalDataSource: UserActionProcessorLocalDataSource,
    private val userActionProcessorRemoteDataSource: RemoteDataSource,
    private val config: ConversationKitConfig,
    private val connectivityObserver: ConnectivityObserver,
) {
    /**
     * Goes straight to the server without checking the cache, then lets saveConversation cache and
     * persist the result; the returned value is what the cache hands back, not the raw server
     * object.
     */
    public suspend fun loadConversation(conversationId: String): Conversation {
        val authToken = userActionProcessorInMemoryDataSource.getAuthToken()
        val settings = userActionProcessorRemoteDataSource.fetchConversation(
            authorizationHeader(authToken),
            conversationId,
            userActionProcessorInMemoryDataSource.getAuthToken().id
        )
        return saveConversation(settings)
    }

    /** Create a Conversation */
    public suspend fun createConversation(
        proactiveMessageId: Int?,
        metadata: Map<String, Any>?,
    ): Conversation {
        val authToken = userActionProcessorInMemoryDataSource.getAuthToken()

        // The multi-conversation and feature checks apply only when the user already has at least
        // one conversation. With an empty list, the first conversation is created even if
        // multiConvoEnabled is false.
        if (authToken.conversations.isNotEmpty()) {
            if (!config.settings.multiConvoEnabled) {
                throw MultiConvoDisabledException()
            }

            if (!config.features.canCreateConversation) {
                throw CantCreateConversationException()
            }
        }

        // A null id, or an id with no stored proactive message, gives null text, so the
        // conversation is created without an initial message.
        val initialMessageText = findProactiveMessageText(proactiveMessageId)
        val createRemoteConversation = createRemoteConversation(
            ConversationType.PERSONAL,
            initialMessageText,
            metadata
        )
        return saveConversation(createRemoteConversation)
    }

    /** Creates a new Conversation remotely on the server. */
    private suspend fun createRemoteConversation(
        type: ConversationType,
        initialMessageText: String?,
        metadata: Map<String, Any>?,
    ): Conversation = userActionProcessorRemoteDataSource.createConversation(
        authHeader = authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
        type = type,
        text = initialMessageText,
        metadata = metadata,
        appId = userActionProcessorLocalDataSource.conversationKitStorage.getId(),
        userId = userActionProcessorLocalDataSource.conversationKitStorage.getUserId(),
        appUserId = userActionProcessorInMemoryDataSource.getAuthToken().id
    )

    /** All conversations handling */

    /** Get all Conversations for the current user. */
    public suspend fun getConversations(
        limit: Int,
        loadMore: Boolean,
    ): ConversationPage =
        if (loadMore) {
            // With loadMore set and an empty cache, this falls back to a full remote fetch.
            // Otherwise it returns the whole cached list with hasMore false and makes no network
            // call, so a second page is never requested from here.
            if (userActionProcessorInMemoryDataSource.getConversations().isEmpty()) {
                getConversations(limit, false)
            } else {
                ConversationPage(userActionProcessorInMemoryDataSource.getConversations(), false)
            }
        } else {
            // A fresh remote page is handed to the cache before being returned, so a later
            // loadMore call can be answered from memory.
            userActionProcessorRemoteDataSource.retrieveConversations(
                authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
                userActionProcessorInMemoryDataSource.getAuthToken().id,
                limit
            )
                .also { userActionProcessorInMemoryDataSource.cacheConversations(it.conversations) }
        }

    /**
     * Looks only in local proactive storage; both a null id and a missing message resolve to null
     * rather than throwing.
     */
    private suspend fun findProactiveMessageText(proactiveMessageId: Int?): String? =
        proactiveMessageId?.let {
            userActionProcessorLocalDataSource.proactiveMessagingStorage.findProactiveMessage(it)?.text
        }

    /** Updating a conversation status */
    @Throws(ConversationNotFoundException::class)
    public suspend fun updateConversation(
        conversationId: String,
        status: ConversationStatus,
        metadata: Map<String, Any>?,
    ): Conversation {
        // Changes status and metadata only on the local copy, with no server call. The copy is
        // cached first and then persisted, so both stores hold the same object.
        val cachedConversation = findConversation(conversationId) ?: throw ConversationNotFoundException()
        return cachedConversation.copy(status = status, metadata = metadata).also {
            userActionProcessorInMemoryDataSource.cacheConversation(it)
            userActionProcessorLocalDataSource.saveConversation(it)
        }
    }

    /**
     * Checks the cache, then local storage, and promotes a storage hit into the cache so later
     * lookups stay in memory. A null id returns null without touching either store.
     */
    public suspend fun findConversation(conversationId: String?): Conversation? {
        conversationId ?: return null
        userActionProcessorInMemoryDataSource.findConversation(conversationId)?.let { return it }
        userActionProcessorLocalDataSource.getConversation(conversationId)?.let {
            userActionProcessorInMemoryDataSource.cacheConversation(it)
            return it
        }
        return null
    }

    public suspend fun updateConversationMetadata(conversationId: String, metadata: Map<String, Any>?) {
        // The server applies the metadata and returns the updated conversation.
        // saveConversationMetadata then updates the cached entry and persists the server's copy.
        val updatedConversation = userActionProcessorRemoteDataSource.updateConversation(
            userActionProcessorLocalDataSource.conversationKitStorage.getId(),
            userActionProcessorLocalDataSource.conversationKitStorage.getUserId(),
            authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
            conversationId,
            metadata,
            userActionProcessorInMemoryDataSource.getAuthToken().id
        )
        saveConversationMetadata(updatedConversation, metadata)
    }

    @Throws(ConversationNotFoundException::class, MessageAlreadyInConversationException::class)
    public suspend fun addMessage(message: Message2, conversationId: String): Conversation {
        // Besides rejecting unknown ids, this lookup loads a conversation found only in local
        // storage into the cache before the in-memory add runs.
        findConversation(conversationId) ?: throw ConversationNotFoundException()
        return userActionProcessorInMemoryDataSource.addMessage(message, conversationId).also {
            // Persists the token's conversations first, then the updated conversation, both with
            // undelivered messages filtered out.
            syncConversationsLocally(userActionProcessorInMemoryDataSource.getAuthToken())
            removePendingMessages(it)
        }
    }

    /** Stores a new JWT on the current user */
    public suspend fun updateConversationSettings(jwt: String) {
        // Only the jwt changes; the rest of the token is copied unchanged, kept in memory and
        // persisted through syncConversationsLocally.
        userActionProcessorInMemoryDataSource.getAuthToken()
            .copy(jwt = jwt)
            .also {
                userActionProcessorInMemoryDataSource.saveAuthToken(it)
                syncConversationsLocally(it)
            }
    }

    /**
     * Starts paging the Conversation
     */
    public suspend fun loadPreviousMessages(conversationId: String, limit: Double): MessagePage {
        val conversation = findConversation(conversationId) ?: throw ConversationNotFoundException()
        // The throw sits on the right of the boolean OR, so it runs only when hasPreviousMessages
        // is false.
        conversation.hasPreviousMessages || throw ConversationHasNoPreviousMessagesException()
        val result = userActionProcessorRemoteDataSource.fetchPreviousMessages(
            authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
            conversationId,
            limit
        )
        // A null hasMore from the server is treated as false. The caller receives the raw remote
        // page, while the merged conversation is only persisted.
        userActionProcessorInMemoryDataSource.cacheMessages(conversationId, result.messages, result.hasMore ?: false).also {
            syncConversationsLocally(userActionProcessorInMemoryDataSource.getAuthToken())
            removePendingMessages(it)
        }
        return result
    }

    @Throws(ConversationNotFoundException::class)
    public suspend fun retryMessage(message: Message2, conversationId: String): Conversation {
        // Retrying is left entirely to the in-memory source; this method neither contacts the
        // server nor persists anything.
        if (findConversation(conversationId) == null) throw ConversationNotFoundException()
        return userActionProcessorInMemoryDataSource.retryMessage(message, conversationId)
    }

    public suspend fun clearConversation(conversationId: String) {
        // Sends the clear request directly through the REST service and leaves the cached and
        // stored copies of the conversation untouched.
        val restClient = userActionProcessorRemoteDataSource.restClient
        restClient.service.clearConversation(
            authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
            restClient.appId,
            restClient.clientId,
            ClearConversationDto(conversationId)
        )
    }

    /**
     * Reads only local proactive storage and throws when no message matches the id.
     */
    @Throws(ProactiveMessageNotFoundException::class)
    public suspend fun getProactiveMessage(messageId: Int): ProactiveMessage =
        userActionProcessorLocalDataSource.proactiveMessagingStorage.findProactiveMessage(messageId)
            ?: throw ProactiveMessageNotFoundException()

    @Throws(
        ConversationNotFoundException::class,
        MessageAlreadyInConversationException::class,
        MessageContentIsBlankException::class
    )
    public suspend fun postMessage(message: Message2, conversationId: String): Conversation {
        (message.content as? MessageContent.CarouselContent?)?.let {
            if (it.text.isBlank()) throw MessageContentIsBlankException()
        }
        findConversation(conversationId) ?: throw ConversationNotFoundException()
        // Only adds the message to the cache; the upload happens separately in
        // sendMessageAndHandleError.
        return userActionProcessorInMemoryDataSource.postMessage(message, conversationId)
    }

    public suspend fun sendProactiveMessage(messageId: Int?, conversationId: String): Conversation {
        val authHeader = authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken())
        // A null or unknown message id sends null text, as in createConversation.
        val text = findProactiveMessageText(messageId)
        val proactiveMessage =
            userActionProcessorRemoteDataSource.sendProactiveMessage(
                authHeader,
                conversationId,
                text,
                userActionProcessorInMemoryDataSource.getAuthToken().id,
                userActionProcessorLocalDataSource.conversationKitStorage.getId(),
                userActionProcessorLocalDataSource.conversationKitStorage.getUserId()
            )
        return saveConversation(proactiveMessage)
    }

    public suspend fun markAsRead(conversationId: String) {
        val restClient = userActionProcessorRemoteDataSource.restClient
        // The read marker pairs the conversation id with the id held in the remote source's
        // settings, not with the auth token's id.
        restClient.service.markAsRead(
            authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
            restClient.appId,
            restClient.clientId,
            userActionProcessorLocalDataSource.conversationKitStorage.getId(),
            MarkAsReadDto(conversationId, userActionProcessorRemoteDataSource.settings.id)
        )
    }

    /**
     * Returns whatever the delivery service call returns and changes no local state.
     */
    public suspend fun markMessageDelivered(messageId: String) =
        userActionProcessorRemoteDataSource.restClient.deliveryService.markMessageDelivered(
            authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
            messageId
        )

    public suspend fun sendActivity(activity: ActivityData, conversationId: String) {
        val authHeader = authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken())
        val appUserId = userActionProcessorInMemoryDataSource.getAuthToken().id
        val appId = userActionProcessorLocalDataSource.conversationKitStorage.getId()
        val userId = userActionProcessorLocalDataSource.conversationKitStorage.getUserId()
        val activityType = activity.type
        // The activity author is always sent with the user role and a null final field, whatever
        // the actual sender is.
        val author = UserRequestDto(
            userActionProcessorRemoteDataSource.getUserDto(appId, userId),
            appUserId,
            AuthorRole.USER.value,
            null,
        )
        val restClient = userActionProcessorRemoteDataSource.restClient
        restClient.service.sendActivity(
            authHeader,
            restClient.appId,
            conversationId,
            ActivityRequestDto(author, ActivityDataDto(activityType))
        )
    }

    @Throws(UserAlreadyLoggedInException::class)
    public suspend fun login(userId: String): AuthToken {
        // Throws only when the cached token's jwt equals the given userId and the session is not
        // marked logged out; if either condition fails, authentication goes ahead.
        if (userActionProcessorInMemoryDataSource.getAuthToken().jwt == userId) {
            if (!userActionProcessorInMemoryDataSource.isLoggedOut()) {
                throw UserAlreadyLoggedInException()
            }
        }

        val appId = userActionProcessorLocalDataSource.conversationKitStorage.getId()
        val userExternalId = userActionProcessorLocalDataSource.conversationKitStorage.getUserId()
        val appStorage = userActionProcessorLocalDataSource.appStorage
        // Reads the persisted token on the storage's own dispatcher; storedUserId is null when
        // nothing has been stored.
        val storedUserId = withContext(appStorage.dispatcher) { appStorage.getAuthToken() }?.id

        return userActionProcessorRemoteDataSource.authenticateUser(
            userId,
            appId,
            storedUserId,
            userExternalId,
            userActionProcessorInMemoryDataSource.getAuthToken().sessionToken
        ).also {
            // The new token replaces the in-memory one and is persisted before the logged-out flag
            // is cleared.
            syncConversations(it)
            userActionProcessorInMemoryDataSource.setLoggedOut(false)
        }
    }

    /**
     * The lookup runs for every activity, even though its result is returned only for types
     * handled by neither branch.
     */
    public suspend fun handleActivity(activity: ActivityEvent): Conversation? =
        findConversation(activity.conversationId).let { cachedConversation ->
            when (activity.type) {
                ActivityData.CONVERSATION_READ -> handleAuthorActivity(activity)
                ActivityData.CONVERSATION_ROUTING_QUEUED,
                ActivityData.CONVERSATION_ROUTING_ASSIGNED,
                ActivityData.CONVERSATION_ROUTING_CLEARED -> handleRoutingActivity(activity, activity.conversationId)
                else -> cachedConversation
            }
        }

    /**
     * Routing changes are applied in memory first; the returned conversation is then persisted.
     */
    private suspend fun handleRoutingActivity(activity: ActivityEvent, conversationId: String) =
        userActionProcessorInMemoryDataSource
            .routeConversation(activity, conversationId)
            .also { userActionProcessorLocalDataSource.saveConversation(it) }

    private suspend fun handleAuthorActivity(activity: ActivityEvent): Conversation {
        // A read activity with no role cannot be routed to either branch, so it raises
        // IllegalArgumentException instead of returning.
        val conversation = when (activity.role ?: throw IllegalArgumentException("Unable to process conversation read activity the activity role is null")) {
            AuthorRole.USER -> {
                userActionProcessorInMemoryDataSource.applyUserActivity(
                    activity.conversationId,
                    activity.authorId,
                    activity.timestamp
                )
            }
            AuthorRole.BUSINESS -> {
                userActionProcessorInMemoryDataSource.applyBusinessActivity(
                    activity.conversationId,
                    activity.timestamp
                )
            }
        }
        // Unlike syncConversationsLocally, this saves the in-memory token as it is, without
        // filtering out undelivered messages, and then persists the conversation.
        userActionProcessorLocalDataSource.appStorage.saveAuthToken(userActionProcessorInMemoryDataSource.getAuthToken())
        userActionProcessorLocalDataSource.saveConversation(conversation)
        return conversation
    }

    public suspend fun updateUserData(userId: String, externalId: String) {
        val authHeader = authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken())
        val appUserId = userActionProcessorInMemoryDataSource.getAuthToken().id
        val appId = userActionProcessorLocalDataSource.conversationKitStorage.getId()
        val storageUserId = userActionProcessorLocalDataSource.conversationKitStorage.getUserId()
        // Wraps the same author structure used by sendActivity with the new external id; the local
        // stores are not updated.
        val userRequestDto = UpdateUserDto(
            UserRequestDto(
                userActionProcessorRemoteDataSource.getUserDto(appId, storageUserId),
                appUserId,
                AuthorRole.USER.value,
                null,
            ),
            ExternalIdDto(externalId)
        )
        val restClient = userActionProcessorRemoteDataSource.restClient
        restClient.service.updateUser(authHeader, restClient.appId, userId, userRequestDto)
    }

    /**
     * Loads the session for the current auth state, then keeps the returned token in memory and
     * persists it through syncConversations.
     */
    public suspend fun fetchActiveConversation(): AuthToken =
        userActionProcessorRemoteDataSource
            .loadSession(
                authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
                userActionProcessorInMemoryDataSource.getAuthToken().authState()
            )
            .also { syncConversations(it) }

    /**
     * Removes the conversation from user storage on that storage's dispatcher; neither the cache
     * nor the server is touched.
     */
    public suspend fun launchSession(conversationId: String) {
        val userStorage = userActionProcessorLocalDataSource.userStorage
        withContext(userStorage.dispatcher) { userStorage.removeConversation(conversationId) }
    }

    /** Waits for connectivity and fetches the conversation, retrying once when the host cannot be resolved */
    public suspend fun fetchConversationWithRetry(conversationId: String): Conversation {
        // At most two fetch attempts are made. Only an UnknownHostException triggers the second
        // one, and each wait for connectivity is bounded by TIMEOUT_MILLIS (60,000 ms). Any other
        // error, or a second failure, propagates.
        val conversation = try {
            connectivityObserver.awaitConnection(TIMEOUT_MILLIS)
            userActionProcessorRemoteDataSource.fetchConversation(
                authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
                conversationId,
                userActionProcessorInMemoryDataSource.getAuthToken().id
            )
        } catch (exception: UnknownHostException) {
            connectivityObserver.awaitConnection(TIMEOUT_MILLIS)
            userActionProcessorRemoteDataSource.fetchConversation(
                authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
                conversationId,
                userActionProcessorInMemoryDataSource.getAuthToken().id
            )
        }

        return saveConversation(conversation)
    }

    private suspend fun saveConversation(conversation: Conversation): Conversation =
        userActionProcessorInMemoryDataSource.cacheConversation(conversation).also {
            syncConversationsLocally(userActionProcessorInMemoryDataSource.getAuthToken())
            removePendingMessages(conversation)
        }

    /**
     * Keeps only messages that carry a delivery receipt. For example, a conversation with two
     * receipted messages and one pending message is stored with two messages, while the cache
     * keeps all three.
     */
    private suspend fun removePendingMessages(conversation: Conversation) {
        userActionProcessorLocalDataSource.saveConversation(
            conversation.copy(
                messages = conversation.messages.filter { it.delivery is MessageDelivery.DeliveryReceipt }
            )
        )
    }

    /**
     * Metadata is merged into the cached entry, while the server's conversation object is what
     * gets persisted.
     */
    private suspend fun saveConversationMetadata(conversation: Conversation, metadata: Map<String, Any>?) {
        userActionProcessorInMemoryDataSource.updateMetadata(
            conversation,
            metadata
        )
        userActionProcessorLocalDataSource.saveConversation(conversation)
    }

    /**
     * The token becomes the in-memory token before its filtered copy is written, so later header
     * lookups use it.
     */
    private suspend fun syncConversations(authToken: AuthToken) {
        userActionProcessorInMemoryDataSource.saveAuthToken(authToken)
        syncConversationsLocally(authToken)
    }

    /** Persists the user with only the delivered messages of each conversation */
    private suspend fun syncConversationsLocally(authToken: AuthToken) {
        // Works on a copy, so the token passed in keeps its pending messages; only the persisted
        // version is filtered.
        authToken
            .copy(
                conversations = authToken.conversations.map { conversation ->
                    conversation.copy(
                        messages = conversation.messages.filter { it.delivery is MessageDelivery.DeliveryReceipt }
                    )
                }
            )
            .also { userActionProcessorLocalDataSource.appStorage.saveAuthToken(it) }
    }

    public suspend fun sendMessageAndHandleError(
        message: Message2,
        conversationId: String,
    ): Message2 {
        // Unknown conversations fail before any network wait and leave the pending message as it
        // is.
        findConversation(conversationId) ?: throw ConversationNotFoundException()
        return try {
            connectivityObserver.awaitConnection(TIMEOUT_MILLIS)

            val sentMessage = uploadMessage(message, conversationId)
            // The pending copy is found by pendingId and replaced with the server's message. The
            // conversation is then persisted before the token.
            userActionProcessorInMemoryDataSource
                .replacePendingMessage(
                    conversationId,
                    sentMessage,
                    message.pendingId
                )
                .also {
                    removePendingMessages(it)
                    syncConversationsLocally(userActionProcessorInMemoryDataSource.getAuthToken())
                }.run {
                    sentMessage
                }
        } catch (throwable: MessageAlreadyInConversationException) {
            // A duplicate message is rethrown without touching the pending copy, so its delivery
            // state is not overwritten.
            throw throwable
        } catch (throwable: Throwable) {
            // Any other failure, including a connectivity wait or upload error, replaces the
            // pending copy with one whose delivery state comes from the exception. The change
            // stays in memory only, and the error is rethrown.
            userActionProcessorInMemoryDataSource.replacePendingMessage(
                conversationId,
                message.copy(delivery = MessageDelivery.fromException(throwable)),
                message.pendingId
            )
            throw throwable
        }
    }

    /**
     * Text content goes through a dedicated upload that also receives the typed content; every
     * other content type shares the generic upload, which takes its arguments in a different
     * order.
     */
    @Throws(IOException::class)
    private suspend fun uploadMessage(
        message: Message2,
        conversationId: String,
    ) = when (val content = message.content) {
        is MessageContent.Text ->
            userActionProcessorRemoteDataSource.uploadTextMessage(
                authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
                conversationId,
                userActionProcessorInMemoryDataSource.getAuthToken().id,
                message.timestamp,
                message.pendingId,
                userActionProcessorLocalDataSource.conversationKitStorage.getId(),
                userActionProcessorLocalDataSource.conversationKitStorage.getUserId(),
                content,
                message
            )
        else ->
            userActionProcessorRemoteDataSource.uploadMessage(
                authorizationHeader(userActionProcessorInMemoryDataSource.getAuthToken()),
                conversationId,
                message.timestamp,
                message.pendingId,
                message,
                userActionProcessorInMemoryDataSource.getAuthToken().id,
                userActionProcessorLocalDataSource.conversationKitStorage.getId(),
                userActionProcessorLocalDataSource.conversationKitStorage.getUserId()
            )
    }

    private companion object {
        const val NO_RETRIES = 0
        /**
         * One minute, or 60,000 ms, is the bound used for every connectivity wait in this class.
         */
        val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
