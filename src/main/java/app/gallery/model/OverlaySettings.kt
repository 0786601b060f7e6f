/*
 * Holds a single flag for whether the backdrop may close the overlay.
 */
package app.gallery.model

data class OverlaySettings(
    val allowBackdropToClose: Boolean
)
