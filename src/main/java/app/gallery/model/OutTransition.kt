/*
 * Closed set of exit transitions; only a fade-out with an integer duration.
 */
package app.gallery.model

internal sealed class OutTransition {
    data class FadeOutTransition(val duration: Int) : OutTransition()
}
