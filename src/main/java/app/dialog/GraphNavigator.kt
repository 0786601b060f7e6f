/*
 * Registers under "navigation" a NavGraphNavigator whose a() and k() both return a fresh
 * Destination tied to this navigator.
 */
package app.dialog

/**
 * Navigator registered under the name "navigation" that creates [Destination] graphs.
 */
@androidx.navigation.Navigator.Name("navigation")
class GraphNavigator(provider: androidx.navigation.NavigatorProvider) : androidx.navigation.NavGraphNavigator(provider) {
    override fun a(): androidx.navigation.NavDestination = Destination(this)

    override fun k(): androidx.navigation.NavGraph = Destination(this)

    class Destination : androidx.navigation.NavGraph {
        // Throws NullPointerException, so instances come only from the navigator constructor.
        constructor() : this(throw NullPointerException())

        constructor(navigator: androidx.navigation.NavGraphNavigator) : super(navigator)
    }
}
