package bayeux

/**
 * What failed when a Bayeux client reports an error to its listeners.
 */
enum class Transport {
    /** The handshake was refused or could not be sent. */
    CLIENT_HANDSHAKE_FAILED_ERROR,

    /** The long-polling connect request failed; the connection is down until connected again. */
    CLIENT_CONNECT_FAILED_ERROR,

    /** The server refused a subscription, or it could not be sent. */
    CLIENT_SUBSCRIBE_FAILED_ERROR,

    /** The server refused an unsubscription, or it could not be sent. */
    CLIENT_UNSUBSCRIBE_FAILED_ERROR,

    /** The disconnect request could not be sent. */
    CLIENT_DISCONNECT_FAILED_ERROR,
}
