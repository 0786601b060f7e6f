/*
 * Runs client initialization without ignoring the cache, then reports the outcome on the main
 * thread: on success the callback's listener gets the current client and its state is marked
 * initialized, while failure is only logged.
 */
package chat.setup

import Gp.ConversationExtensionFactory
import I7.Breakpoint
import Qd.CaptureSessionCallback
import Qd.InitState
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mo.AppLogger

internal class InitializeContinuation(
    private val application: Application,
    private val channelKey: String,
    private val credentials: ConversationExtensionFactory,
    private val settings: Breakpoint,
    private val callback: CaptureSessionCallback,
) {
    suspend operator fun invoke() {
        val result =
            ChatClient.initialize(
                application,
                channelKey,
                credentials,
                false,
            )
        // Listener and state are touched only on the main thread, and getInstance here returns the
        // singleton that initialize stored on success.
        withContext(Dispatchers.Main) {
            when (result) {
                is InitResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    (callback.listener as (ChatClient) -> Any?).invoke(ChatClient.getInstance())
                    (callback.state as InitState).initialized = true

                    AppLogger.log("Zendesk", "Initialisation successful")
                }

                is InitResult.Failure -> {
                    AppLogger.log("Zendesk", "Initialisation failed")
                }
            }
        }
    }
}
