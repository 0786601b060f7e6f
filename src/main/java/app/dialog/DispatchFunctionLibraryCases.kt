// Cases of the R8-merged DispatchFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.

            0 -> {
                val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val destination = (scope.a() as androidx.navigation.NavBackStackEntry).d as ComposeNavigator.Destination
                // Every entry of the hierarchy is visited; none changes the result.
                val iterator = androidx.navigation.NavDestination.Companion.b(destination).iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
                // A null callback gives null and no result.
                return if (function != null) function.invoke(scope) as androidx.compose.animation.SizeTransform? else null
            }
