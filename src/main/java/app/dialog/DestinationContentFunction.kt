package app.dialog

/**
 * Draws the content of the destination of [backStackEntry] inside [saveableStateHolder].
 */
class DestinationContentFunction(
    @JvmField val backStackEntry: androidx.navigation.NavBackStackEntry,
    @JvmField val saveableStateHolder: j0.m_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Skips to the group end when the changed flags and the composer allow it.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val entry = backStackEntry
            // This throws ClassCastException if the entry's destination is not a
            // ComposeNavigator.Destination.
            val destination = entry.d as ComposeNavigator.Destination
            destination.content.invoke(saveableStateHolder, entry, composer, 0)
        }
        return Unit
    }
}
