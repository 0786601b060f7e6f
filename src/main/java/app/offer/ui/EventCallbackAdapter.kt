/*
 * Wraps a UiEvent callback in a function object that forwards each event unchanged.
 */
package app.offer.ui

import offer.event.UiEvent

internal class EventCallbackAdapter(private val callback: (UiEvent) -> Unit) : Function1<UiEvent, Unit> {
    override fun invoke(event: UiEvent) = callback(event)
}
