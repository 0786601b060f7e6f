/*
 * Registers a navigator under the name "composable" whose destinations hold a composable content
 * lambda and optional enter and exit transition factories. Navigating pushes the given entries
 * onto the navigator state and clears the snapshot flag inProgress. Popping removes entries from
 * that state and sets the flag, so any composable reading it recomposes when it flips.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("composable")
public class ComposableNavigator : Navigator<ComposableNavigator.ComposableDestination>() {

    // false after entries are pushed, true after the back stack is popped
    internal val inProgress = mutableStateOf(false)

    /**
     * NavDestination specific to [ComposableNavigator]
     */
    @NavDestination.ClassType(Composable::class)
    public class ComposableDestination(
        navigator: ComposableNavigator,
        internal val content:
        @Composable() (@Suppress("ContextParameterWithDefaultArgument")
        context(AnimatedVisibilityScope)
        (NavBackStackEntry) -> Unit),
    ) : NavDestination(navigator) {

        // Null means the destination supplies no enter transition of its own;
        // ComposableDestinationBuilder.build copies its value here after construction.
        internal var enterTransition: ((@Suppress("ContextParameterWithDefaultArgument")
        context(AnimatedContentTransitionScope<NavBackStackEntry>)
        () -> EnterTransition?)
        )? =
            null

        internal var exitTransition: ((@Suppress("ContextParameterWithDefaultArgument") context(
            AnimatedContentTransitionScope<NavBackStackEntry>)
        () -> ExitTransition?)
        )? = null

    }

    /**
     * Destinations made by the navigator itself use DialogHostCleanupEffect.content as their body
     * and carry no transitions.
     */
    override fun createDestination(): ComposableDestination =
        ComposableDestination(this, content = DialogHostCleanupEffect.content)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?,
    ) {
        // Entries are pushed in list order, so the last one ends on top; navOptions and
        // navigatorExtras are ignored.
        entries.forEach { entry ->
            state.push(entry)
        }
        inProgress.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Removes popUpTo and every entry above it, passing savedState through unchanged.
        state.pop(popUpTo, savedState)
        inProgress.value = true
    }
}
