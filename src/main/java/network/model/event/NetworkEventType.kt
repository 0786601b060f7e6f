package network.model.event

import kotlinx.serialization.Serializable

/**
 * The event types that v2/events accepts, sent by name.
 */
@Serializable
enum class NetworkEventType {
    SignalImpression,
    SignalViewed,
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalActivation,
    SignalGatedResponse,
    SignalResponse,
    SignalDismissal,
    CaptureAttributes,
    SignalTimeOnSite,
}
