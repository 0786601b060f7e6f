package bayeux

/**
 * A request the realtime client sends to a Bayeux server: connect (handshake, then the
 * long-polling connect loop), subscribe, unsubscribe, disconnect. EmptyMessage carries nothing.
 */
sealed interface BayeuxMessage
