/*
 * Holds the dependencies shared by the advertising extension functions, so refresh and
 * submitAdvertisingId use the same scope, store, API client and request handler.
 */
package advertising

import adid.AdIdProvider
import android.content.Context
import com.soldevex.networkutil.RemoteRequestHandler
import api.consumer.JpApi
import kotlinx.coroutines.CoroutineScope
import networkutil.callbacks.PreferenceStore
import paymentrepo.UserRepository

class AdvertisingContext(
    val context: Context,
    val preferenceStorage: PreferenceStore,
    val userRepository: UserRepository,
    val applicationScope: CoroutineScope,
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
) {
    /**
     * Created once per instance from the application context, so every refresh reuses the same
     * provider.
     */
    val throttler = AdIdProvider(context.applicationContext, 30_000L, false)
}
