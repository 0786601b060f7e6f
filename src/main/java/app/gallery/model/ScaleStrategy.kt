/*
 * Two singleton cases form a closed set of scale choices.
 */
package app.gallery.model

internal sealed interface ScaleStrategy {
    object First : ScaleStrategy
    object Second : ScaleStrategy
}
