/*
 * Passes its argument on to delegate and returns Unit; kind 0 requires a String and any other kind
 * a nullable Throwable, so a wrong argument type throws ClassCastException.
 */
package app.auth.mfa

import kotlin.Unit

/** Kind-dispatched lambda that forwards to [delegate]. */
class ForwardingLambda1(
    private val kind: Int,
    private val delegate: (Any?) -> Unit,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val text = value as String
                delegate(text)
                return Unit
            }
            else -> {
                val error = value as Throwable?
                delegate(error)
                return Unit
            }
        }
    }
}
