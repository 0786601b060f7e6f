package app.payment.intent

import app.providers.ModuleProviderB
import app.ui.ComposeLambdaDispatcher
import com.soldevex.feature.usermanagement.data.manager.SmsRetrieverInitException
import com.google.android.gms.common.api.GoogleApiClient
import Y7.q_2

class SmsRetrieverApiImpl : SmsRetrieverApi {

    /**
     * Must be assigned before startSmsRetriever; while null every start fails with
     * SmsRetrieverInitException.
     */
    var googleApiClient: GoogleApiClient? = null

    override fun startSmsRetriever(successCallback: ModuleProviderB, failureCallback: ComposeLambdaDispatcher) {
        // Builds the SMS retriever API call and submits it on the client
        val task = getGoogleApiClient()
                ?.let { googleApiClient ->
                    val builder = q_2.a()
                    builder.a = la.b_2(googleApiClient)
                    builder.c = arrayOf<W7.d_2>(o8.b_2.a)
                    builder.d = 1567
                    googleApiClient.d(1, builder.a())
                }

        // With no client there is no task, so failure is reported at once and no listeners are
        // attached.
        if (task == null) {
            failureCallback.invoke(SmsRetrieverInitException())
            return
        }

        // Both listeners go on the same task; its outcome decides which callback runs.
        task.d { intent -> successCallback.invoke(intent) }
        task.r { e -> failureCallback.invoke(e) }

    }

    private fun getGoogleApiClient(): GoogleApiClient? {
        return googleApiClient
    }

}
