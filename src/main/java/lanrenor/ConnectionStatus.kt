package lanrenor

/**
 * The state of the messaging connections: the network (CONNECTING, CONNECTED, RECONNECTED after a
 * loss, DISCONNECTED) and the realtime channel on top of it (CONNECTING_REALTIME,
 * CONNECTED_REALTIME).
 */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
}
