/*
 * Sends an unsubscribe for the current user's channel, built from the app and user ids in the auth
 * token config and authorized with a header made from that config and token state.
 */
package faye

import bayeux.BayeuxOptionalFields
import bayeux.UnsubscribeMessage
import kotlinx.coroutines.CoroutineScope

internal class UnsubscribeLambda(private val client: DefaultSunCoFayeClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // build unsubscribe message
        val authToken = client.userActionHolder.userActionProcessorInMemoryDataSource.getAuthToken()
        val config = authToken.config
        val authState = authToken.state
        val channelUrl = "/sdk/apps/${config.appId}/appusers/${config.userId}"

        client.fayeClient.send(UnsubscribeMessage(channelUrl, BayeuxOptionalFields(client.createAuthHeader(config, authState))))
    }
}
