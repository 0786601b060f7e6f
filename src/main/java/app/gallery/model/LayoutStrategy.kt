/*
 * Nine singleton cases form a closed set, so when expressions over it can be exhaustive without an
 * else branch.
 */
package app.gallery.model

internal sealed interface LayoutStrategy {
    object First : LayoutStrategy
    object Second : LayoutStrategy
    object Third : LayoutStrategy
    object Fourth : LayoutStrategy
    object Fifth : LayoutStrategy
    object Sixth : LayoutStrategy
    object Seventh : LayoutStrategy
    object Eighth : LayoutStrategy
    object Ninth : LayoutStrategy
}
