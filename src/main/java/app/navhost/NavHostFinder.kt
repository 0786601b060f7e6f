package app.navhost

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.navOptions

/** Finds the navigation host of an activity by the id of its host view. */
object NavHostFinder {
    fun find(activity: Activity, navHostId: Int): NavHost = NavHost(Navigation.findNavController(activity, navHostId))
}

/** An activity's navigation host, under the names the main screen's drawer handling uses. */
class NavHost(val navController: NavController) {

    /** The host's back stack (the controller keeps it). */
    val backStackState: NavHost get() = this

    /**
     * Pops the back stack down to [destinationId] (and that destination too when [inclusive]);
     * false when nothing was popped.
     */
    fun popTo(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean =
        navController.popBackStack(destinationId, inclusive, saveState)

    /**
     * Tells the destination listeners about the new top of the stack. The controller's pop above
     * already does so once something was popped, so nothing is left to do here.
     */
    fun notifyChanged() = Unit

    fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?) {
        navController.navigate(destinationId, args, navOptions)
    }
}

/** The navigation options that [configure] sets. */
fun buildNavOptions(configure: (NavOptionsBuilder) -> Any?): NavOptions = navOptions { configure(this) }
