/*
 * Base type holding a transition's start and end states, with a running flag that Compose can
 * observe.
 */
package ui.animation

import androidx.compose.runtime.mutableStateOf

abstract class TransitionState<S> {
    val isRunning = mutableStateOf(false)
    abstract fun getStartState(): S
    abstract fun getEndState(): S
    abstract fun setEndState(state: S)

    abstract fun addTransition(transition: TransitionUiModel<S>)
    abstract fun reset()
}
