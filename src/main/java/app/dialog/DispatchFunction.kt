package app.dialog

/**
 * One-argument function whose behaviour is chosen by [arity]; each case forwards to [callback].
 */
class DispatchFunction(
    @JvmField val arity: Int,
    @JvmField val callback: ((Any?) -> Any?)?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val function = callback
        when (arity) {
            1 -> {
                val enabled = p1 as Boolean
                // The callback is optional here, and the call is skipped when it is null. A null
                // p1 throws on the Boolean cast.
                function?.invoke(enabled)
                return Unit
            }
            else -> {
                val error = p1 as Throwable
                // Any arity other than 0 and 1 needs a callback, because a null one throws
                // NullPointerException.
                function!!.invoke(error)
                return Unit
            }
        }
    }
}
