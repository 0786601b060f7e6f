/*
 * Six singleton cases form a closed set of viewport choices for exhaustive matching.
 */
package app.gallery.model

internal sealed interface ViewportStrategy {
    object First : ViewportStrategy
    object Second : ViewportStrategy

    object Third : ViewportStrategy

    object Fourth : ViewportStrategy

    object Fifth : ViewportStrategy
    object Sixth : ViewportStrategy
}
