/*
 * Locks the navigation drawer closed on any destination outside the activity's top-level set and
 * unlocks it on the rest, acting only once registered as a NavController destination listener.
 */
package app.ui7

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.soldevex.common.ui.activity.MainActivity

class DrawerLockListener(val activity: MainActivity): NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // The drawer can only be opened on top-level destinations
        val lockMode = if (!activity.topLevelDestinationIds.contains(destination.id)) {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        } else {
            DrawerLayout.LOCK_MODE_UNLOCKED
        }

        // Runs on every destination change, so going back to a top-level destination unlocks the
        // drawer again.
        activity.binding.drawerLayout.setDrawerLockMode(lockMode)
    }
}
