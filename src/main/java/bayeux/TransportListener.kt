/*
 * Callbacks that a transport invokes on open, close, received text, failure, status change,
 * reconnect and channel event.
 */
package bayeux

interface TransportListener {
    fun onOpen()
    fun onClose()
    fun onText(text: String)
    fun onFailure(transport: Transport, exception: Exception?)
    fun onStatus(status: String)
    fun onReconnect()
    fun onEvent(channel: String, data: String)
}
