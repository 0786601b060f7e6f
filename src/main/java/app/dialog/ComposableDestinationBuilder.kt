package app.dialog

import androidx.annotation.RestrictTo
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * DSL for constructing a [ComposableNavigator.ComposableDestination]
 */
public class ComposableDestinationBuilder :
    NavDestinationBuilder<ComposableNavigator.ComposableDestination> {


    /**
     * Kept so instantiateDestination can tie each new destination to this navigator.
     */
    private val navigator: ComposableNavigator

    private val content: @Composable()
    (@Suppress("ContextParameterWithDefaultArgument")
        context(AnimatedVisibilityScope)
        (NavBackStackEntry) -> Unit)

    /**
     * Null means no transition was set, and build copies the null through unchanged.
     */
    private var enterTransition: ((@Suppress("ContextParameterWithDefaultArgument") context(
        AnimatedContentTransitionScope<NavBackStackEntry>) () -> EnterTransition?)
    )? = null

    private var exitTransition: ((@Suppress("ContextParameterWithDefaultArgument") context(AnimatedContentTransitionScope<NavBackStackEntry>) () -> ExitTransition?)
    )? = null


    /**
     * Construct a composable NavDestination
     *
     * @param navigator navigator used to construct the destination
     * @param route route used to construct the destination
     * @param content composable function for the destination
     */
    public constructor(
        navigator: ComposableNavigator,
        route: String,
        content: @Composable()
        (@Suppress("ContextParameterWithDefaultArgument")
            context(
                AnimatedVisibilityScope
            )
            (NavBackStackEntry) -> Unit)
    ) : super(navigator, route) {
        // Both constructors must assign navigator and content, since instantiateDestination reads
        // them.
        this.navigator = navigator
        this.content = content
    }

    /**
     * Construct a composable NavDestination
     *
     * @param navigator navigator used to construct the destination
     * @param route route used to construct the destination from a KClass
     * @param typeMap the mapping of types associated with the arguments of the route
     * @param content composable function for the destination
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public constructor(
        navigator: ComposableNavigator,
        route: KClass<*>,
        typeMap: Map<KType, NavType<*>>,
        content: @Composable() (@Suppress("ContextParameterWithDefaultArgument") context(
            AnimatedVisibilityScope) (NavBackStackEntry) -> Unit)
    ) : super(navigator, route, typeMap) {
        this.navigator = navigator
        this.content = content
    }

    /**
     * The base build creates the destination through instantiateDestination and applies route and
     * arguments. Transitions are not constructor parameters, so they are copied on afterwards.
     */
    override fun build(): ComposableNavigator.ComposableDestination {
        val destination = super.build()
        destination.enterTransition = enterTransition
        destination.exitTransition = exitTransition
        return destination
    }

    /**
     * Route, arguments and transitions are not set here. build applies them to the returned
     * destination.
     */
    override fun instantiateDestination(): ComposableNavigator.ComposableDestination =
        ComposableNavigator.ComposableDestination(
            navigator,
            content,
        )
}
