/*
 * Holds a transition's enter and exit durations, delays and animation types; exit delay defaults
 * to 0.
 */
package ui.model

internal data class TransitionUiModel(
    val enterDuration: Int,
    val exitDuration: Int,
    val enterDelay: Int,
    val exitDelay: Int = 0,
    val enterAnimationType: AnimationType,
    val exitAnimationType: AnimationType
)
