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
            0 -> {
                val scope = p1 as j0.o_2
                val destination = (scope.a() as androidx.navigation.NavBackStackEntry).d as ComposeNavigator.Destination
                // Every entry of the hierarchy is visited; none changes the result.
                val iterator = androidx.navigation.NavDestination.Companion.b(destination).iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
                // A null callback gives null and no result.
                return if (function != null) function.invoke(scope) as j0.z0_2? else null
            }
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
