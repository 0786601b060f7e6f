/*
 * Builds a realtime client from the stored auth token. The server URL comes from its config, and a
 * long-polling transport over a new OkHttpClient carries the Bayeux traffic with its own Json. The
 * caller's json goes to the client for events.
 */
package faye

import app.action.ActionStore
import app.action.Store
import app.useraction.InMemoryDataSource
import fayeclient.FayeClient
import fayeclient.LongPollingTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import lambdas.MergedLambda

internal class SunCoFayeClientFactory(private val coroutineScope: CoroutineScope) {
    /**
     * Read at each create call, so replacing it affects only clients built afterwards.
     */
    var actionProcessor: Store = ActionStore()

    suspend fun create(json: Json, userActionDataSource: InMemoryDataSource): SunCoFayeClient {
        val authToken = userActionDataSource.getAuthToken()
        val config = authToken.config
        val serverUrl = config.serverUrl

        val fayeJson = Json(builderAction = MergedLambda(24))
        val transport = LongPollingTransport(OkHttpClient())
        val fayeClient = FayeClient(serverUrl, transport, fayeJson)

        return DefaultSunCoFayeClient(
            fayeClient,
            actionProcessor,
            coroutineScope,
            json,
            UserActionHolder(userActionDataSource)
        )
    }
}
