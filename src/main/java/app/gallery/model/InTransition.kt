/*
 * Closed set of entry transitions; only a fade-in with an integer duration.
 */
package app.gallery.model

internal sealed class InTransition {
    data class FadeInTransition(val duration: Int) : InTransition()
}
