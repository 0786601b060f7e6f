package app.callbacks

import androidx.navigation.NavOptionsBuilder

/**
 * One of the app's merged lambda classes; [kind] picks the body. Kind 28 configures the navigation
 * options of a drawer destination: it is opened once, on top, rather than stacked again.
 */
class DefaultSpecProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        when (kind) {
            28 -> (builder as NavOptionsBuilder).launchSingleTop = true
        }
        return Unit
    }
}
