/*
 * Three stateless singletons form the closed set of UI states.
 */
package app.providers2

sealed class SealedUiState {

    object IdleState : SealedUiState()

    object LoadingState : SealedUiState()

    object ErrorState : SealedUiState()
}
