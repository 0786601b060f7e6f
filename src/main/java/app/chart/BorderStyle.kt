package app.chart

import app.callbacks.SwitchFunction0

/**
 * How a chart brings placed entries on screen. [submit] takes the entries and the callback to run
 * when they are shown, and returns the handler so that calls can be chained.
 */
abstract class BorderStyle<T> {
    abstract fun submit(entries: List<T>, callback: SwitchFunction0): BorderStyle<T>
}
