/*
 * Adapts a lambda to DebouncedClickListener, invoking it on each accepted click.
 */
package app.ui5

class ActionClickListener(debounceInterval: Long, val action: () -> Unit) : DebouncedClickListener(debounceInterval) {
    override fun onDebouncedClick()  {
        action()
    }
}
