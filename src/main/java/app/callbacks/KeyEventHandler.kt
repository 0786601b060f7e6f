/*
 * Runs one of three callbacks, chosen by id. With id 0, a key event can clear the selection held
 * by the SelectionManager in extra, while the TextInputState target is in its selection handle
 * state. With id 1, key events from a qualifying input device move focus through the FocusMover in
 * extra or show the target's keyboard controller. Any other id passes extra and the argument as a
 * pair to the PairListener target. Ids 0 and 1 return whether the event was handled; the last case
 * returns Unit.
 */
package app.callbacks

import com.google.android.gms.internal.measurement.U1_2
import listeners.PairListener
import selection.PairItem
import ui.focus.FocusMover
import ui.input.KeyEventWrapper
import ui.input.KeyEvents
import ui.textfield.SelectionManager

class KeyEventHandler(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : (Any?) -> Any {

    /**
     * The arguments swap places here: the state becomes target and the focus mover becomes extra,
     * which matches the casts in case 1.
     */
    constructor(focusMover: FocusMover, state: TextInputState) : this(1, state, focusMover)

    override fun invoke(event: Any?): Any {
        when (id) {
            0 -> {
                val keyEvent = (event as KeyEventWrapper).nativeKeyEvent
                var handled = false
                // If the handle state or the key code fails to match, the event type is not
                // checked and false is returned.
                if ((this.target as TextInputState).handleState() == HandleState.Selection && keyEvent.keyCode == 4) {
                    // Only events of type 1 deselect and count as handled; the same key with any
                    // other type passes through with false.
                    if (KeyEvents.type(keyEvent) == 1) {
                        handled = true
                        (this.extra as SelectionManager).deselect(null)
                    }
                }
                return handled
            }
            1 -> {
                val keyEvent = (event as KeyEventWrapper).nativeKeyEvent
                val device = keyEvent.device
                var handled = false
                // Only hardware d-pad key events that are not from a keyboard source move the focus.
                if (device != null && device.supportsSource(513) && !device.isVirtual && KeyEvents.type(keyEvent) == 2
                    && keyEvent.source != 257
                ) {
                    val upPressed = U1_2.b(19, keyEvent)
                    val focusMover = this.extra as FocusMover
                    // The checks run in order, so only the first matching key acts; a key that
                    // matches none of them leaves handled false.
                    if (upPressed) {
                        handled = focusMover.moveFocus(5)
                    } else if (U1_2.b(20, keyEvent)) {
                        handled = focusMover.moveFocus(6)
                    } else if (U1_2.b(21, keyEvent)) {
                        handled = focusMover.moveFocus(3)
                    } else if (U1_2.b(22, keyEvent)) {
                        handled = focusMover.moveFocus(4)
                    } else if (U1_2.b(23, keyEvent)) {
                        // The key checked with 23 shows the keyboard when a controller exists, and
                        // it counts as handled even when the controller is null.
                        val keyboardController = (this.target as TextInputState).keyboardController
                        keyboardController?.show()
                        handled = true
                    }
                }
                return handled
            }
            else -> {
                // Every id other than 0 and 1 lands here; the stored item goes first and the event
                // item second.
                val second = event as PairItem
                val listener = this.target as PairListener
                val first = this.extra as PairItem
                listener.onPair(first, second)
                return Unit
            }
        }
    }
}
