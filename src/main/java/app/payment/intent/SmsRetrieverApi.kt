/*
 * Contract for starting SMS retrieval, reporting the outcome through one success and one failure
 * callback.
 */
package app.payment.intent

import app.providers.ModuleProviderB
import app.ui.ComposeLambdaDispatcher

interface SmsRetrieverApi {

    fun startSmsRetriever(
            successCallback: ModuleProviderB,
            failureCallback: ComposeLambdaDispatcher)
}
