/*
 * Wraps a scrollable state, forwarding a, b and e to delegate, while answering d and c from
 * derived states computed from the given LayoutItem.
 */
package app.callbacks

class ScrollableStateWrapper(
    val delegate: androidx.compose.foundation.gestures.ScrollableState,
    state: LayoutItem
) : androidx.compose.foundation.gestures.ScrollableState {
    override fun a(): Boolean = delegate.a()

    override fun b(
        scrollPriority: androidx.compose.foundation.MutatePriority,
        block: Function2<*, *, *>,
        continuation: tl.c_2<*>
    ): Any? = delegate.b(scrollPriority, block, continuation)

    /**
     * Created once per wrapper, so a new state needs a new wrapper, which the factory builds
     * whenever state changes.
     */
    val canScrollBackwardState = androidx.compose.runtime.derivedStateOf(ScrollCallbackDispatcher(1, state))
    override fun d(): Boolean = canScrollBackwardState.value as Boolean

    val canScrollForwardState = androidx.compose.runtime.derivedStateOf(StateCallbackDispatcher(1, state))
    override fun c(): Boolean = canScrollForwardState.value as Boolean

    override fun e(delta: Float): Float = delegate.e(delta)
}
