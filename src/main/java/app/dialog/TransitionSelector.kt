/*
 * Chooses an ExitTransition for an animated change from the destination of scope.b()'s entry. The
 * isPop and visibleEntries flags pick which lambda each Destination node offers: transition when
 * both are false, popTransition otherwise, with exitTransition or enterTransition as the matching
 * fallback.
 */
package app.dialog

/**
 * Returns the transition of the nearest destination in the target's hierarchy that declares one,
 * else the fallback for the current direction.
 */
class TransitionSelector(
    @JvmField val needsPop: ComposeNavigator,
    @JvmField val enterTransition: (Any?) -> Any?,
    @JvmField val exitTransition: (Any?) -> Any?,
    @JvmField val visibleEntries: androidx.compose.runtime.MutableState<Boolean>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
        val destination = (scope.b() as androidx.navigation.NavBackStackEntry).d as ComposeNavigator.Destination
        var found: androidx.compose.animation.ExitTransition? = null
        if (!(needsPop.isPop.value as Boolean) && !(visibleEntries.value as Boolean)) {
            // Walks the nodes from NavDestination.Companion.b in order. Nodes that are not a
            // ComposeNavigator.Destination, or whose lambda is null or returns null, are skipped,
            // and the first non-null result wins.
            for (node in androidx.navigation.NavDestination.Companion.b(destination)) {
                val transition = if (node is ComposeNavigator.Destination) {
                    node.transition?.invoke(scope) as androidx.compose.animation.ExitTransition?
                } else {
                    null
                }
                if (transition != null) {
                    found = transition
                    break
                }
            }
            // Example: the first node yields null and the second yields X, so X is returned; if
            // every node yields null, exitTransition(scope) is used.
            if (found == null) {
                return exitTransition.invoke(scope) as androidx.compose.animation.ExitTransition?
            }
            return found
        }
        for (node in androidx.navigation.NavDestination.Companion.b(destination)) {
            val transition = if (node is ComposeNavigator.Destination) {
                node.popTransition?.invoke(scope) as androidx.compose.animation.ExitTransition?
            } else {
                null
            }
            if (transition != null) {
                found = transition
                break
            }
        }
        if (found == null) {
            return enterTransition.invoke(scope) as androidx.compose.animation.ExitTransition?
        }
        return found
    }
}
