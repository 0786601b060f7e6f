/*
 * Starts SMS retrieval on an externally set SmsRetrieverClient and forwards the task's outcome to
 * the given callbacks.
 */
package app.payment.intent

import app.providers.ModuleProviderB
import app.ui.ComposeLambdaDispatcher
import com.soldevex.feature.usermanagement.data.manager.SmsRetrieverInitException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

class SmsRetrieverApiImpl : SmsRetrieverApi {

    /**
     * Stays null until assigned from outside, and while it is null every start fails.
     */
    var googleApiClient: SmsRetrieverClient? = null

    override fun startSmsRetriever(successCallback: ModuleProviderB, failureCallback: ComposeLambdaDispatcher) {
        // Builds the SMS retriever API call and submits it on the client
        val task = getGoogleApiClient()
                ?.let { googleApiClient ->
                    googleApiClient.startSmsRetriever()
                }

        // With no client there is no task to listen on, so the failure callback gets an init
        // exception and nothing else runs.
        if (task == null) {
            failureCallback.invoke(SmsRetrieverInitException())
            return
        }

        task.addOnSuccessListener { successCallback.invoke() }
        task.addOnFailureListener { e -> failureCallback.invoke(e) }

    }

    /**
     * The renamed JVM name avoids clashing with the generated getter of the googleApiClient
     * property.
     */
    @JvmName("createGoogleApiClient")
    private fun getGoogleApiClient(): SmsRetrieverClient? {
        return googleApiClient
    }

}
