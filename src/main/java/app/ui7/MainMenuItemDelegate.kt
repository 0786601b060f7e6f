/*
 * A menu-item checker that always reports disabled and bases equality and hashing on its function
 * delegate, so any checker that is also a FunctionAdapter over the same function compares equal.
 */
package app.ui7

import app.menu.MenuItemEnabledChecker
import com.soldevex.common.ui.activity.MainActivity
import kotlin.jvm.internal.FunctionAdapter

class MainMenuItemDelegate() : MenuItemEnabledChecker, FunctionAdapter {
    override fun isEnabled() = false

    // The function this checker was adapted from
    override fun getFunctionDelegate(): Function<*> = MainActivity.MenuItemCheckFunction

    override fun equals(other: Any?): Boolean {
        if (other is MenuItemEnabledChecker && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
