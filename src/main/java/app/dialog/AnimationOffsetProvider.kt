/*
 * Picks the ContentTransform for an animated back-stack change and keeps a running per-entry float
 * in offsetCache, keyed by each NavBackStackEntry's r. The entry from scope.b() supplies the
 * starting value, direction adds or subtracts 1, and the sum is stored under scope.a()'s entry and
 * passed to ContentTransform as its z-index argument.
 */
package app.dialog

/**
 * Builds the transform for a back-stack change and tracks each entry's offset in [offsetCache].
 */
class AnimationOffsetProvider(
    @JvmField val offsetCache: h0.J_2,
    @JvmField val needsPop: ComposeNavigator,
    @JvmField val enterOffset: (Any?) -> Any?,
    @JvmField val exitOffset: (Any?) -> Any?,
    @JvmField val zIndexProvider: (Any?) -> Any?,
    @JvmField val initialTransitionState: androidx.compose.runtime.State<*>,
    @JvmField val visibleEntries: androidx.compose.runtime.MutableState<*>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
        // Only entries listed in initialTransitionState get a tracked value; any other scope gets
        // the fixed transform at the end.
        if ((initialTransitionState.value as List<*>).contains(scope.b())) {
            val targetId = (scope.b() as androidx.navigation.NavBackStackEntry).r
            val index = offsetCache.a(targetId)
            var cumulativeOffset: Float
            // A missing key is seeded with 0 so later lookups find it.
            if (index >= 0) {
                cumulativeOffset = offsetCache.c[index]
            } else {
                offsetCache.d(targetId, 0.0f)
                cumulativeOffset = 0.0f
            }
            if ((scope.a() as androidx.navigation.NavBackStackEntry).r != (scope.b() as androidx.navigation.NavBackStackEntry).r) {
                // Example: a stored 2.0 with both flags false gives 3.0, and with either flag true
                // gives 1.0. Equal ids leave the value unchanged.
                if (!(needsPop.isPop.value as Boolean) && !(visibleEntries.value as Boolean)) {
                    cumulativeOffset += 1.0f
                } else {
                    cumulativeOffset -= 1.0f
                }
            }
            offsetCache.d((scope.a() as androidx.navigation.NavBackStackEntry).r, cumulativeOffset)
            return androidx.compose.animation.ContentTransform(
                enterOffset.invoke(scope) as androidx.compose.animation.EnterTransition?,
                exitOffset.invoke(scope) as androidx.compose.animation.ExitTransition?,
                cumulativeOffset,
                zIndexProvider.invoke(scope) as androidx.compose.animation.SizeTransform?,
            )
        }
        return androidx.compose.animation.b_2.c(androidx.compose.animation.EnterTransition.a, androidx.compose.animation.ExitTransition.a)
    }
}
