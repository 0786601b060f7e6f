/*
 * Gives the two layout directions as singleton objects.
 */
package app.gallery.model

/**
 * Sealed, so a `when` over Direction can be exhaustive.
 */
internal sealed interface Direction {
    object Horizontal : Direction
    object Vertical : Direction
}
