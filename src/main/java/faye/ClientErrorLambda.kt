/*
 * Reacts to a transport error on the realtime connection. A failed subscription is retried by
 * unsubscribing and asking the store to re-authenticate. Then a reconnect is sent after the
 * configured delay, and subscriptions are cleared once either counter had already reached
 * maxRetries. Both counters live on the client and carry over between calls.
 */
package faye

import app.action.Action2
import bayeux.ConnectMessage
import bayeux.Transport
import lanrenor.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ClientErrorLambda(
    private val error: Transport,
    private val exception: Exception?,
    private val client: DefaultSunCoFayeClient
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val authToken = client.userActionHolder.userActionProcessorInMemoryDataSource.getAuthToken()
        val config = authToken.config
        // Read before the retries below count up, so the last retry is not given up at once.
        val reconnectsUsedUp = client.reconnectAttempts >= config.maxRetries
        val subscribesUsedUp = client.subscribeRetries >= config.maxRetries

        // A failed subscription is retried by unsubscribing and re-authenticating
        if (error == Transport.CLIENT_SUBSCRIBE_FAILED_ERROR) {
            // At the limit this branch is skipped, and the subscribesUsedUp check below clears
            // subscriptions instead.
            if (client.subscribeRetries <
                config.maxRetries
            ) {
                client.subscribeRetries++
                client.scope.launch(block = UnsubscribeLambda(client))
                client.store.dispatch<Any?>(Action2.ReAuthenticateSubscriptionAction)
            }
        }

        // Runs for every error type and is skipped while connecting. With maxRetries 3 and
        // reconnectAttempts 2, this call waits, sends and reaches 3, and the next call clears
        // subscriptions.
        if (client.connectionStatus.value !=
            ConnectionStatus.CONNECTING_REALTIME &&
            client.reconnectAttempts <
            config.maxRetries
        ) {
            val retryDelay = config.retryDelay
            delay(
                config.retryUnit.toMillis(
                    retryDelay
                )
            )
            client.reconnectAttempts++
            client.fayeClient.send(ConnectMessage())
        }

        // Too many reconnection attempts
        if (reconnectsUsedUp) {
            client.clearSubscriptions()
        }

        // Too many subscribe attempts
        if (subscribesUsedUp) {
            client.clearSubscriptions()
        }
    }
}
