package ui.model

/**
 * The signal a response sends: a plain response, or one gated behind the caller's fulfillment.
 */
enum class Level2 {
    SignalResponse,
    SignalGatedResponse,
}
