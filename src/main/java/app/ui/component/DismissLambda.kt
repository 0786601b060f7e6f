/*
 * Wraps a dismiss callback so that each dismissal is followed by a Refresh event.
 */
package app.ui.component

import offer.event.UiEvent

class DismissLambda(
    val dismissLambda: () -> Unit,
    val onEvent: (UiEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissLambda()
        onEvent(UiEvent.Refresh)
    }
}
