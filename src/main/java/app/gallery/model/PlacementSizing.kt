/*
 * Two placement sizing modes, fixed or fill; sealed, so a when covers both.
 */
package app.gallery.model

sealed interface PlacementSizing {
    object FixedSizing : PlacementSizing
    object FillSizing : PlacementSizing
}
