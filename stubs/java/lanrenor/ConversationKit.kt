// Stand-in for the outside messaging SDK's entry point (its vendor's conversation kit; no registry serves it).
// Only the members that the app's own code calls (DefaultChatSupport: initialize, current, instance, job, scope,
// state, messaging, eventDispatcher; the help screens: messaging.showMessaging), the conversation calls behind
// the plain messaging screen (MessagingScreenActivity) and those of the conversations list (listeners, current user,
// pages of conversations, a new conversation). The work goes through the app's messaging REST client
// (app.rest) against the API host of the app's environment config (EnvConfig), so the backend replacement answers it.
package lanrenor

import android.app.Application
import android.content.Context
import android.util.Base64
import app.conversation.factory.ConversationFactory
import app.domain.ConversationPage
import app.conversation.session.InactiveMessagingSession
import app.conversation.session.MessagingSession
import app.conversation.state.ConversationState
import app.conversation.state.EmptyConversationState
import app.conversation.state.SignedInConversationState
import app.model.AppUserRequestDto
import app.model.AppUserResponseDto
import app.model.AuthorDto
import app.model.ClientDto
import app.model.ConversationDto
import app.model.ConversationsResponseDto
import app.model.CreateConversationRequestDto
import app.model.MessageContentDto
import app.model.MessageDto
import app.model.SendMessageRequestDto
import app.model.UpdatePushTokenDto
import app.rest.AppRestClient
import app.rest.RestClientFactory
import app.rest.RestClientFiles
import app.ui4.EnvConfig
import conversationkit.MessageUtils
import message.AuthState
import message.AuthToken
import message.Conversation
import message.InterstitialSerializerHolder
import message.RealtimeSettings
import java.util.Date
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType

class ConversationKit private constructor(
    private val prefs: android.content.SharedPreferences,
    private val rest: AppRestClient,
    private val clientId: String,
) {
    /** The device's messaging user; [EmptyConversationState] after a teardown. */
    var state: ConversationState = EmptyConversationState

    /** The facade the app opens the messaging screen through. */
    var messaging: MessagingSession = InactiveMessagingSession

    /** Listeners told of every conversation change the kit makes. */
    var eventDispatcher: EventDispatcher? = EventDispatcher()

    class EventDispatcher {
        val listeners: MutableList<(String) -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

        fun dispatch(conversationId: String) = listeners.forEach { it(conversationId) }
    }

    private val listeners: MutableList<ConversationListener> = java.util.concurrent.CopyOnWriteArrayList()

    /** The conversation last opened or created, null before any. */
    @Volatile
    private var lastConversationId: String? = null

    fun addListener(listener: ConversationListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    /** The conversation the user is in: the last one opened or created. */
    fun conversationId(): String? = lastConversationId

    /** The messaging app id the kit was started with. */
    val appId: String get() = rest.appId

    /** The signed-in messaging user (anonymous: Basic with its session token), null when none. */
    fun currentUser(): AuthToken? = (state as? SignedInConversationState)?.let {
        AuthToken(
            id = it.appUserId,
            state = AuthState.Basic(it.sessionToken),
            config = RealtimeSettings(false, "", rest.appId, it.appUserId, 0, 0L),
        )
    }

    fun authToken(): AuthToken? = currentUser()

    /** The [page]-th page (10 a page) of the user's conversations, as the client's model. */
    suspend fun getConversationPage(page: Int): Result<ConversationPage> = try {
        val response = getConversations(page * PAGE_SIZE)
        val me = signedIn().appUserId
        Result.Success(
            ConversationPage(response.conversations.map { toConversation(it, me) }, response.conversationsPagination.hasMore)
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

    suspend fun fetchConversationsPage(page: Int): Result<ConversationPage> = getConversationPage(page)

    /** Starts a new conversation (with [metadata], if any) for the user. */
    suspend fun createConversation(metadata: Map<String, Any>?): Result<Conversation> = try {
        val created = rest.sunshineConversationsApi.createConversation(
            authorization(), rest.appId, signedIn().appUserId,
            CreateConversationRequestDto(client = ClientDto(id = clientId, platform = "android")),
        ).conversation
        lastConversationId = created.id
        eventDispatcher?.dispatch(created.id)
        Result.Success(toConversation(created, signedIn().appUserId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

    private fun toConversation(dto: ConversationDto, appUserId: String): Conversation {
        val mine = dto.participants.firstOrNull { it.appUserId == appUserId }
        return Conversation(
            id = dto.id,
            displayName = dto.iconUrl,
            isDefault = dto.isDefault,
            lastUpdated = dto.lastUpdatedAt?.let { Date((it * 1000).toLong()) },
            unreadCount = mine?.unreadCount ?: 0,
            messages = dto.messages.map(MessageUtils::toMessage),
            title = dto.displayName,
            interstitial = mine?.let { InterstitialSerializerHolder(it.appUserId, it.unreadCount) },
        )
    }

    private fun signedIn(): SignedInConversationState =
        state as? SignedInConversationState ?: throw IllegalStateException("The messaging user is not signed in")

    private fun authorization(): String {
        val user = signedIn()
        val credentials = "${user.appUserId}:${user.sessionToken}".toByteArray()
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP)
    }

    /** Reuses the stored messaging user when the backend still knows it, else creates one. */
    private suspend fun signIn(): SignedInConversationState {
        val appUserId = prefs.getString(KEY_APP_USER, null)
        val token = prefs.getString(KEY_SESSION, null)
        if (appUserId != null && token != null) {
            state = SignedInConversationState(appUserId, token)
            val known = try {
                rest.sunshineConversationsApi.getAppUser(authorization(), rest.appId, appUserId) != null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (known) return signedIn()
        }
        val response: AppUserResponseDto = rest.sunshineConversationsApi.createAppUser(
            rest.appId,
            clientId,
            AppUserRequestDto(client = ClientDto(id = clientId, platform = "android"), intent = "conversation:start"),
        )
        val created = SignedInConversationState(
            response.appUser.id,
            response.sessionToken ?: throw IllegalStateException("No session for the new messaging user"),
        )
        prefs.edit().putString(KEY_APP_USER, created.appUserId).putString(KEY_SESSION, created.sessionToken).apply()
        state = created
        return created
    }

    suspend fun getConversations(offset: Int): ConversationsResponseDto =
        rest.sunshineConversationsApi.listConversations(authorization(), rest.appId, signedIn().appUserId, offset)

    suspend fun createConversation(): ConversationDto {
        val conversation = rest.sunshineConversationsApi.createConversation(
            authorization(), rest.appId, signedIn().appUserId,
            CreateConversationRequestDto(client = ClientDto(id = clientId, platform = "android")),
        ).conversation
        eventDispatcher?.dispatch(conversation.id)
        return conversation
    }

    /** The user's first conversation, started when there is none yet. */
    suspend fun defaultConversation(): ConversationDto =
        (getConversations(0).conversations.firstOrNull() ?: createConversation()).also { lastConversationId = it.id }

    /** The latest page of the conversation's messages, oldest first. */
    suspend fun getMessages(conversationId: String): List<MessageDto> {
        lastConversationId = conversationId
        return rest.sunshineConversationsApi.getMessages(authorization(), rest.appId, conversationId, 0.0).messages
    }

    suspend fun sendMessage(conversationId: String, text: String): List<MessageDto> {
        require(text.isNotBlank()) { "The message is empty" }
        val sent = rest.sunshineConversationsApi.sendMessage(
            authorization(), rest.appId, conversationId,
            SendMessageRequestDto(
                AuthorDto(appUserId = signedIn().appUserId, client = ClientDto(id = clientId, platform = "android")),
                MessageContentDto(text = text),
            ),
        ).messages
        eventDispatcher?.dispatch(conversationId)
        return sent
    }

    /** Registers this device's push token with the messaging user. */
    suspend fun setPushToken(token: String) {
        rest.sunshineConversationsApi.updatePushToken(
            authorization(), rest.appId, signedIn().appUserId, clientId, UpdatePushTokenDto(token),
        )
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val PREFS = "messaging_kit"
        private const val KEY_CLIENT = "client_id"
        private const val KEY_APP_USER = "app_user_id"
        private const val KEY_SESSION = "session_token"

        /** The started kit, null until [initialize] succeeds (and after a teardown). */
        @Volatile
        var current: ConversationKit? = null

        /** Parent of every coroutine the kit runs. */
        val job: Job = SupervisorJob()

        var scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)

        fun instance(): ConversationKit =
            current ?: throw IllegalStateException("The messaging kit is not initialized")

        /**
         * Starts the kit for [channelKey] (used as the messaging app id) and signs the device's messaging user in;
         * [success] gets the kit, [failure] the reason it could not start.
         */
        suspend fun initialize(
            application: Application,
            channelKey: String,
            factory: ConversationFactory,
            failure: (Throwable) -> Unit,
            success: (ConversationKit) -> Unit,
        ) {
            val kit = try {
                val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                val clientId = prefs.getString(KEY_CLIENT, null)
                    ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_CLIENT, it).apply() }
                val converter = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
                val rest = RestClientFactory(
                    emptySet(),
                    RestClientFiles(application),
                    File(application.cacheDir, "messaging_http"),
                    converter,
                ).createAppRestClient(channelKey, EnvConfig.fromSettings().baseUrl)
                ConversationKit(prefs, rest, clientId).also {
                    it.signIn()
                    it.messaging = factory.create(application)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure(e)
                return
            }
            current = kit
            success(kit)
        }
    }
}
