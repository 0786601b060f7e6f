/*
 * Closed set of three placement alignments, start, center and end, as singletons.
 */
package app.gallery.model

sealed interface PlacementLayout {
    object StartLayout : PlacementLayout
    object CenterLayout : PlacementLayout
    object EndLayout : PlacementLayout
}
