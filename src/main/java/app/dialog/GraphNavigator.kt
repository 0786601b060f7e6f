package app.dialog

/**
 * Navigator registered under the name "navigation" that creates [Destination] graphs.
 */
@z3.e0_2.a_2("navigation")
class GraphNavigator(provider: z3.f0_2) : androidx.navigation.NavGraphNavigator(provider) {
    /**
     * Both factories return a new Destination bound to this navigator, so a() and k() yield the
     * same kind of graph.
     */
    override fun a(): androidx.navigation.NavDestination = Destination(this)

    override fun k(): z3.Q_2 = Destination(this)

    class Destination : z3.Q_2 {
        constructor() : this(throw NullPointerException())

        constructor(navigator: androidx.navigation.NavGraphNavigator) : super(navigator)
    }
}
