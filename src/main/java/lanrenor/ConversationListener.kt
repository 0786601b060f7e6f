package lanrenor

/**
 * Told of the conversation kit's changes; registered with ConversationKit.addListener and removed
 * with removeListener. Each callback does nothing unless overridden.
 */
abstract class ConversationListener {
    /** The kit's connection moved to [status]. */
    open fun onConnectionStatusChanged(status: ConnectionStatus) {}
}
