package faye

import lanrenor.ConnectionStatus

/**
 * Realtime client contract. connect and subscribe suspend and report a Status, while the teardown
 * and state calls do not suspend.
 */
interface SunCoFayeClient {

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
