package model

/**
 * The signals the offers SDK reports about a placement and its offers.
 */
enum class EventType {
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
