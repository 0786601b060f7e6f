package faye

import fayeclient.FayeClient
import kotlinx.serialization.json.Json
import lanrenor.ConnectionStatus

/**
 * Realtime client contract. connect and subscribe suspend and report a Status, while the teardown
 * and state calls do not suspend.
 */
interface SunCoFayeClient {

    /**
     * The Bayeux client the connection runs on; listeners waiting for one event attach to it.
     */
    val client: FayeClient

    /**
     * Reads the events delivered on the connection.
     */
    val json: Json

    /**
     * Establishes a connection to the server.
     */
    suspend fun connect(): Status

    /**
     * Subscribes to a specific channel.
     *
     * @param channel The name of the channel to subscribe to.
     */
    suspend fun subscribe(channel: String): Status

    /**
     * Disconnects from the server.
     */
    fun disconnect()

    /**
     * Invalidates the client.
     */
    fun invalidate()

    /**
     * Resets the client.
     */
    fun reset()

    /**
     * Clears all subscriptions.
     */
    fun clearSubscriptions()

    /**
     * Returns current connectionState.
     */
    fun getConnectionState(): ConnectionStatus
}
