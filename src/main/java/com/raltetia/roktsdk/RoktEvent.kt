package com.raltetia.roktsdk

/**
 * What happened to a placement, as told to event listeners. Placement events carry the id of the
 * placement (plugin) they concern.
 */
sealed class RoktEvent {
    object ShowLoadingIndicator : RoktEvent()

    object HideLoadingIndicator : RoktEvent()

    /** Init finished; success is false when it failed or was cancelled. */
    data class InitComplete(val success: Boolean) : RoktEvent()

    /** The placement could not be shown; the id is null when no plugin was reached. */
    data class PlacementFailure(val id: String? = null) : RoktEvent()

    data class PlacementReady(val id: String) : RoktEvent()

    data class PlacementInteractive(val id: String) : RoktEvent()

    data class OfferEngagement(val id: String) : RoktEvent()

    data class PositiveEngagement(val id: String) : RoktEvent()

    data class FirstPositiveEngagement(val id: String, val fulfillmentAttributes: FulfillmentAttributes) : RoktEvent()

    data class PlacementClosed(val id: String) : RoktEvent()

    data class PlacementCompleted(val id: String) : RoktEvent()
}
