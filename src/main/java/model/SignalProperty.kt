package model

/**
 * One name and value carried with a signal, inbound from the layout or outbound to the server.
 */
data class SignalProperty(
    val name: String,
    val value: String,
)
