package app.navchecks

import android.app.Activity
import androidx.navigation.Navigation
import com.soldevex.R

/** Checks on the main screen's navigation host. */
object NavigationChecks {
    /** Whether [destinationId] is the destination the main navigation host shows now. */
    fun isShowing(activity: Activity, destinationId: Int): Boolean =
        Navigation.findNavController(activity, R.id.nav_host_main).currentDestination?.id == destinationId
}
