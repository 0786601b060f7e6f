package model

/**
 * A signal waiting to be sent; equal records stand for the same signal of the same component.
 */
data class SignalRecord(
    val id: String,
    val type: EventType,
    val guid: String,
    val placementName: String,
    val label: String,
    val outbound: List<SignalProperty>,
    val inbound: List<SignalProperty>,
)
