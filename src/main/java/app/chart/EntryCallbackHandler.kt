/*
 * Submitting ignores the entries and callback and returns this same handler.
 */
package app.chart

import app.callbacks.SwitchFunction0

internal class EntryCallbackHandler : BorderStyle<Breakpoint2>() {
    override fun submit(entries: List<Breakpoint2>, callback: SwitchFunction0): BorderStyle<Breakpoint2> {
        return this
    }
}
