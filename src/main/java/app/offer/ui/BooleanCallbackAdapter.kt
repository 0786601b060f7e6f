/*
 * Wraps a Boolean callback in a function object that forwards each call unchanged.
 */
package app.offer.ui

internal class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = callback(value)
}
