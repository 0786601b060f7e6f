/*
 * Wraps a SwitchingThunk as a navigate-up listener that runs it and always claims the event;
 * equality and hashing follow the wrapped function, so two wrappers around the same thunk compare
 * equal.
 */
package app.ui6

import androidx.navigation.ui.AppBarConfiguration
import app.textselection.contextmenu.SwitchingThunk
import kotlin.jvm.internal.FunctionAdapter

/**
 * Fallback navigate-up listener that runs [function] and reports the
 * navigate-up as handled.
 */
class NavigateUpCallback(
    val function: SwitchingThunk,
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun onNavigateUp(): Boolean {
        function.invoke()
        // Returning true marks the up event as handled.
        return true
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
