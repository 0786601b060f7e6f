/*
 * Enumerates the two placement animations, enter and exit, as singleton objects.
 */
package app.gallery.model

sealed interface PlacementAnimation {
    object EnterAnimation : PlacementAnimation
    object ExitAnimation : PlacementAnimation
}
