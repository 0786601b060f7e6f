package app.payment.intent

import app.providers.ModuleProviderB
import app.ui.ComposeLambdaDispatcher

/**
 * Starts the SMS retriever for the phone-verification flow. [startListening] asks the retriever API
 * to listen; onStarted runs once the request is made, onFailed with the error when it cannot be.
 */
class SmsRetrieverSession(private val api: SmsRetrieverApi) {

    /** The callbacks a later start answers (set before starting). */
    var onStarted: () -> Unit = {}
        private set
    var onFailed: (Throwable) -> Unit = {}
        private set

    fun setCallbacks(onStarted: () -> Unit, onFailed: (Throwable) -> Unit) {
        this.onStarted = onStarted
        this.onFailed = onFailed
    }

    fun startListening(onStarted: () -> Unit, onFailed: (Throwable) -> Unit) {
        try {
            api.startSmsRetriever(ModuleProviderB(0), ComposeLambdaDispatcher(0))
        } catch (e: Exception) {
            onFailed(e)
            return
        }
        onStarted()
    }

    /** The add-phone screen's name for [startListening]. */
    fun start(onStarted: () -> Unit, onFailed: (Throwable) -> Unit) = startListening(onStarted, onFailed)
}
