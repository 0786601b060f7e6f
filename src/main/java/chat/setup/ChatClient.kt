package chat.setup

import Ab.SwitchLambda
import Do.DefaultPageViewEvents
import Do.PageViewEvents
import Eo.ClientModule
import Gp.ConversationExtensionFactory
import No.Messaging
import Oo.DefaultMessaging
import To.ConversationKitBase
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import wo.EventDispatcher
import xo.ClientInitializer
import xo.DefaultConversationKit
import yo.ClientComponent
import yo.ClientEnvironment

/**
 * Entry point of the messaging integration, holding the messaging instance and its dependencies.
 *
 * The singleton is set by [initialize]; until then [getInstance] returns a default instance.
 */
class ChatClient(
    /**
     * The underlying messaging instance.
     */
    var messaging: Messaging,
    val scope: CoroutineScope,
    val eventDispatcher: EventDispatcher,
    var conversationKit: ConversationKitBase,
    val pageViewEvents: PageViewEvents,
) {
    companion object {
        /**
         * With a supervisor, one failing child does not cancel the other coroutines in this scope.
         */
        private val supervisorJob = SupervisorJob()

        /**
         * Environments capture the current value, so reassigning it affects only clients built
         * afterwards.
         */
        internal var applicationScope =
            CoroutineScope(Dispatchers.Default + supervisorJob)

        // Internal singleton instance
        private var instance: ChatClient? = null
        /**
         * Serialises initialize so concurrent callers build at most one client.
         */
        private val mutex = Mutex()

        internal suspend fun initialize(
            context: Context,
            channelKey: String,
            credentials: ConversationExtensionFactory,
            ignoreCache: Boolean,
        ): InitResult<ChatClient, Throwable> {
            return mutex.withLock {
                // Once set, the instance is returned as is, and later keys or credentials are
                // ignored.
                instance?.let { return InitResult.Success(it) }

                // Any failure while building the client is reported as a result instead of thrown
                try {
                    // An undecodable key throws InvalidChannelKey here, which is returned below as
                    // a Failure.
                    val config = ChannelCredentials(channelKey).buildConfig()
                    // The observer must be registered on the main thread, so only this step
                    // switches dispatcher.
                    val lifecycleObserver = withContext(Dispatchers.Main) {
                        LifecycleObserverContinuation()()
                    }
                    val environment = ClientEnvironment(
                        context.applicationContext,
                        applicationScope,
                        config,
                        lifecycleObserver,
                    )
                    val component = ClientComponent(environment, ClientModule(), SwitchLambda(18))
                    val result = ClientInitializer.initialize(component, credentials, ignoreCache)
                    // Only success is cached; after a failure the instance stays null, so a later
                    // call tries again.
                    if (result is InitResult.Success) {
                        instance = result.value
                    }
                    result
                } catch (e: Throwable) {
                    InitResult.Failure(e)
                }
            }
        }

        /**
         * Returns the initialized singleton, or a default instance when [initialize]
         * has not succeeded yet.
         */
        fun getInstance(): ChatClient =
            instance ?: ChatClient(
                DefaultMessaging,
                applicationScope,
                EventDispatcher(Dispatchers.Main),
                DefaultConversationKit,
                DefaultPageViewEvents,
            )
    }
}
