/*
 * Defines the closed set of UI events as one sealed interface, so a `when` over UiEvent can be
 * exhaustive; singleton objects stand for events with no data, and data classes carry payloads
 * that compare by value.
 */
package offer.event

sealed interface UiEvent {
    data class BoundingBoxWarning(val type: BoundingBoxType) : UiEvent
    data class CaptureAttributes(val attributes: Map<String, String>) : UiEvent
    object BackPressed : UiEvent
    /**
     * moveToNextOffer defaults to false, so CustomTabClosed() equals CustomTabClosed(false).
     */
    data class CustomTabClosed(val moveToNextOffer: Boolean = false) : UiEvent
    object Refresh : UiEvent
    /**
     * viewableItems is 1 when the sender gives no count.
     */
    data class FirstOfferLoaded(val viewableItems: Int = 1) : UiEvent
    object Dismissed : UiEvent
    object Retry : UiEvent
    data class LoadLayoutExperience(val currentLocation: String, val isDarkModeEnabled: Boolean) : UiEvent
    data class LoadSavedLayout(val isDarkModeEnabled: Boolean) : UiEvent

    /**
     * Both fields are nullable, so a sender may leave out the breakpoint index or offer id, and a
     * receiver must handle null.
     */
    data class NavigateToNextOffers(val breakpointIndex: Int?, val offerId: Int?) : UiEvent
    data class NavigateToPreviousOffers(val breakpointIndex: Int?) : UiEvent

    data class NextOfferLoaded(val offerId: Int, val viewableItems: Int) : UiEvent

    data class NextOfferProgressed(val offerId: Int, val viewableItems: Int) : UiEvent

    data class OfferVisibilityChanged(val offerId: Int, val visible: Boolean) : UiEvent
    object Started : UiEvent
    object Stopped : UiEvent

    data class ResponseButtonSelected(
        val response: Response,
        val linkTarget: LinkTarget,
        val moveToNextOffer: Boolean,
    ) : UiEvent

    data class SetCustomState(val key: String, val value: Int) : UiEvent
    data class UiException(val throwable: Throwable) : UiEvent
    /**
     * Both flags default to false, and throwable must be an Exception, narrower than the Throwable
     * that UiException accepts.
     */
    data class UrlError(
        val throwable: Exception,
        val moveToNextOffer: Boolean = false,
        val incrementOffer: Boolean = false,
    ) : UiEvent

    data class UrlOpenedSuccessfully(val moveToNextOffer: Boolean = false) : UiEvent

    data class UrlSelection(val url: String, val linkTarget: LinkTarget) : UiEvent
}
