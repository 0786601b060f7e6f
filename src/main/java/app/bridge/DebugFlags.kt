package app.bridge

/**
 * Whether the messaging code runs with debug diagnostics; off unless a debug build turns it on.
 * Code reads it where it would report an unexpected state.
 */
object DebugFlags {
    @JvmField
    var enableDebug: Boolean = false
}
