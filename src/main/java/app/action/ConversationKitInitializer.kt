/*
 * Builds the per-user object graph for a session from an AuthToken. It registers the
 * download-complete receiver once, then creates user-scoped storage, the Faye client, the SunCo
 * REST client and a separate settings REST client. These are wired into a UserActionProcessor,
 * which is wrapped by an AuthenticationErrorHandler and a UserActionProcessorHandler. The handler
 * is returned with the ConversationKitStorage inside an IconBox. One InMemoryDataSource holding
 * the token is shared by the Faye client and the processor.
 */
package app.action

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.rest.RestClientFactory
import app.rest.RestClientFiles
import app.rest.SettingsRestClient
import app.rest.UserRestClient
import app.user.processing.AuthenticationErrorHandler
import app.user.processing.UserActionProcessorHandler
import app.user.processing.UserStorageContext
import app.useraction.InMemoryDataSource
import app.useraction.RemoteDataSource
import app.useraction.UserActionProcessor
import app.useraction.UserActionProcessorLocalDataSource
import attachment.AttachmentDownloader
import attachment.AttachmentsDownloadReceiver
import lanrenor.ConversationKitSettings
import faye.SunCoFayeClientFactory
import kotlinx.serialization.json.Json
import message.AuthToken
import message.ConversationKitConfig
import metadata.MetadataManager
import network.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import storage.StorageCreator
import storage.StorageType

internal class ConversationKitInitializer(
    private val restClientFactory: RestClientFactory,
    private val sunCoFayeClientFactory: SunCoFayeClientFactory,
    private val storageFactory: StorageFactory,
    private val clientDtoProvider: ClientDtoProvider,
    private val restClientFiles: RestClientFiles,
    private val connectivityObserver: ConnectivityObserver,
    private val metadataManager: MetadataManager,
    private val attachmentDownloader: AttachmentDownloader,
    private val attachmentsDownloadReceiver: AttachmentsDownloadReceiver,
    private val context: Context,
    private val conversationKitSettings: ConversationKitSettings,
    private val config: ConversationKitConfig,
    private val json: Json,
) {

    /**
     * Each call builds new clients, data sources and processors; receiver registration is the only
     * step skipped on later calls.
     */
    suspend fun connect(authToken: AuthToken): IconBox {
        // The isRegistered flag lives on the receiver and is set only after registerReceiver
        // returns, so if registration throws, the flag stays false and a later connect tries
        // again.
        if (!attachmentsDownloadReceiver.isRegistered) {
            ContextCompat.registerReceiver(
                context,
                attachmentsDownloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED
            )
            attachmentsDownloadReceiver.isRegistered = true
        }

        val storage: ConversationKitStorage = storageFactory.getConversationKitStorage()

        // remoteDataSource here is the InMemoryDataSource holding authToken. The same instance
        // goes to the Faye client and, as inMemoryDataSource, to the UserActionProcessor.
        val remoteDataSource = InMemoryDataSource(authToken)
        val sunCoFayeClient = sunCoFayeClientFactory.createFayeClient(
            json = json,
            userActionRemoteDataSource = remoteDataSource
        )

        val conversationsStorage = storageFactory.getConversationsStorage()

        // Storage namespaced by the user's id
        val userStorageContext = UserStorageContext(
            StorageCreator.create(
                "zendesk.conversationkit.user." + authToken.id,
                storageFactory.context,
                StorageType.Serialized(storageFactory.serializer),
                storageFactory.baseDirectory,
            )
        )

        val appProcessor = storageFactory.getAppProcessor(config.sdkSettings.appId)

        // Gathers the user-scoped storage, the app processor, the general and conversations
        // storages and the file REST client into the processor's local data source.
        val localDataSource = UserActionProcessorLocalDataSource(
            userStorageContext = userStorageContext,
            appProcessor = appProcessor,
            conversationKitStorage = storage,
            conversationsStorage = conversationsStorage,
            restClientFiles = restClientFiles
        )

        // Copied into plain locals so the header lambdas below capture fixed values.
        val appId = config.sdkSettings.appId
        val appUserId = authToken.id
        val baseUrl = config.baseUrl
        val settingsBaseUrl = config.settingsBaseUrl

        // Read once, so the x-smooch-clientid header keeps sending this value even if the stored
        // client id changes later in the session.
        val clientId = storage.getClientId()

        // Header values are supplied lazily to the SunCo client
        val headers = setOf(
            "x-smooch-appid" to suspend { appId },
            "x-smooch-clientid" to suspend { clientId },
        )
        // This client uses baseUrl together with the app id and client id headers above.
        val sunCoRestClient = restClientFactory.createSunCoAuthorizedRestClient(
            baseUrl = baseUrl,
            headers = headers
        )

        // With Level.NONE this interceptor logs nothing, and the empty lambda would discard any
        // output anyway.
        val loggingInterceptor = HttpLoggingInterceptor { }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor.b()

        // The settings client gets no smooch headers, only restClientFactory.defaultHeaders
        // through HeaderInterceptor, plus the logging interceptor.
        val interceptors = setOf<Interceptor>(
            HeaderInterceptor(restClientFactory.defaultHeaders),
            loggingInterceptor
        )
        // Has its own OkHttp client and Retrofit instance against settingsBaseUrl, separate from
        // the SunCo client.
        val settingsRestClient = restClientFactory.createRetrofit(
            restClientFactory.createOkHttpClient(interceptors),
            settingsBaseUrl
        ).create(SettingsRestClient::class.java)

        // userId is authToken.id, the same id that names the user storage. restClientFiles here
        // comes from restClientFactory, while the local data source above uses the injected
        // restClientFiles.
        val userRestClient = UserRestClient(
            sunCoClient = sunCoRestClient,
            settingsClient = settingsRestClient,
            restClientFiles = restClientFactory.restClientFiles,
            appId = appId,
            userId = appUserId,
        )

        // Bundles the Faye client, the user REST client, the settings and config, and
        // clientDtoProvider into the processor's remote data source.
        val remoteDataSources = RemoteDataSource(
            conversationKitSettings = conversationKitSettings,
            config = config,
            sunCoFayeClient = sunCoFayeClient,
            userRestClient = userRestClient,
            clientDtoProvider = clientDtoProvider,
        )
        // connectivityObserver is also passed to the handler below, so both share one connection
        // state.
        val userActionProcessor = UserActionProcessor(
            inMemoryDataSource = remoteDataSource,
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSources,
            config = config,
            connectivityObserver = connectivityObserver
        )

        // Gets the same processor and Faye client as the handler, so error handling acts on this
        // session's objects.
        val authenticationErrorHandler = AuthenticationErrorHandler(
            userActionProcessor = userActionProcessor,
            faye = sunCoFayeClient,
            handoverConfig = config.handoverConfig
        )

        val actionHandler = UserActionProcessorHandler(
            userActionProcessor = userActionProcessor,
            faye = sunCoFayeClient,
            metadataManager = metadataManager,
            attachmentDownloader = attachmentDownloader,
            authenticationErrorHandler = authenticationErrorHandler,
            connectivityObserver = connectivityObserver,
        )

        // Only the handler and the storage leave this method; the other objects stay reachable
        // only through them.
        return IconBox(
            actionHandler = actionHandler,
            storage = storage,
        )
    }
}
