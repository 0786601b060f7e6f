/*
 * Builds a ready ConversationKit from an endpoint, a config and a coroutine scope. NavGraph
 * supplies most shared pieces: REST clients, storage index, services, message factory and locale
 * provider. These feed an ActionProcessor, which sits inside the initial Conversation state, and
 * an EffectProcessor, which GuestAccess wraps together with the user storage. ConversationKitStore
 * joins the initial state, guest access, connectivity observer and connection manager. Once the
 * store exists it is handed back to the faye client factory, two startup actions are dispatched to
 * it, and the store is wrapped in DefaultConversationKit.
 */
package lanrenor

import android.content.Context
import app.action.Action2.ClearAllConversations
import app.action.Action2.PushCacheIntegrationId
import app.action.ActionProcessor
import app.action.ConnectivityObserver
import app.action.Conversation
import app.action.ConversationKitStore
import app.action.GuestAccess
import app.action.NavGraph
import app.action.PendingActions
import connection.ConnectionManager
import connection.EventHub
import effect.EffectProcessor
import faye.SunCoFayeClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import metadata.ConversationMetadataService
import model.ConversationKitConfig

class ConversationKitFactory(private val context: Context) {
    suspend fun create(
        settings: Endpoint,
        config: ConversationKitConfig,
        coroutineScope: CoroutineScope
    ): ConversationKit {
        // The same coroutineScope is passed to NavGraph, faye, EventHub, ConnectionManager and the
        // store.
        val conversationKitRepository = NavGraph(context, config, settings, coroutineScope)
        val faye = SunCoFayeClientFactory(coroutineScope)
        val eventHub = EventHub(coroutineScope)
        // One EventHub instance is shared by the connection manager and the action processor.
        val socketManager = ConnectionManager(context, coroutineScope, eventHub)
        val restClientFactory = conversationKitRepository.restClientFactory
        val cappedIndex = conversationKitRepository.cappedIndex
        val apiServices = conversationKitRepository.apiServices
        val services = conversationKitRepository.services
        // The observer is given Dispatchers.IO and is shared by ActionProcessor and the store.
        val connectivityObserver = ConnectivityObserver(conversationKitRepository.connectivityManager, Dispatchers.IO)
        val pendingActions = PendingActions()
        val messageFactory = conversationKitRepository.messageFactory
        val localeProvider = conversationKitRepository.localeProvider

        val actionDispatcher = ActionProcessor(
            restClientFactory,
            faye,
            cappedIndex,
            apiServices,
            services,
            connectivityObserver,
            messageFactory,
            socketManager,
            eventHub,
            context,
            settings,
            config,
            conversationKitRepository.sunshineFileProvider,
        )

        val initialState = Conversation(pendingActions, actionDispatcher, localeProvider)
        // The same storage instance backs both the effect processor and the guest access level.
        val storage = cappedIndex.userStorage()
        // The app REST client and the app storage are both keyed by config.appConfig.appId, and
        // the client is also keyed by config.userId.
        val effectProcessor = EffectProcessor(
            settings,
            config,
            restClientFactory.createAppRestClient(config.appConfig.appId, config.userId),
            apiServices,
            cappedIndex.appStorage(config.appConfig.appId),
            storage,
            cappedIndex.conversationStorage(),
            conversationKitRepository.messageFactory,
        )
        val guestAccess = GuestAccess(effectProcessor, storage)
        val conversationKitStore = ConversationKitStore(
            settings,
            config,
            initialState = initialState,
            coroutineScope,
            guestAccess,
            connectivityObserver,
            socketManager
        )
        // faye was passed to ActionProcessor before the store existed, so its store reference is
        // assigned here, afterwards.
        faye.conversationKitStore = conversationKitStore
        // These run in this order: all conversations are cleared first, then the endpoint string
        // is pushed as the cache integration id.
        conversationKitStore.dispatch(ClearAllConversations)
        conversationKitStore.dispatch(PushCacheIntegrationId(settings.endpoint))

        return DefaultConversationKit(conversationKitStore, ConversationMetadataService())
    }
}
