/*
 * A zero-argument function that returns Unit whatever its selector value is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package parking.search.model


class LazyProvider(val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.selector) {
            else -> Unit
        }
    }
}
