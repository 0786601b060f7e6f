/*
 * Two singleton markers, primary and secondary, that exhaustive when-checks must cover.
 */
package ui.model

sealed interface InteractionMarker {
    object InteractionMarkerPrimary : InteractionMarker
    object InteractionMarkerSecondary : InteractionMarker
}
