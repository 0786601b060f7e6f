/*
 * Runs one action on pendingIntent, chosen by branch: register the controller as the map-loaded
 * callback, start the place detail's on-demand navigation intent, or press back on a fragment's
 * activity.
 */
package app.textselection.contextmenu

import app.fragment.BaseFragment
import app.searchparking.ui3.PlaceDetailFragment
import app.map.MapController

/** SwitchingThunk — Runs one of several actions on [pendingIntent], chosen by [branch]. */
class SwitchingThunk(
    val branch: Int,
    val pendingIntent: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            // Only branches 7 and 24 have their own cases; every other value treats pendingIntent
            // as a BaseFragment.
            7 -> {
                val controller = pendingIntent as MapController
                val map = controller.googleMap
                // No map-loaded callback is registered while googleMap is null.
                if (map != null) map.setOnMapLoadedCallback(controller)
                Unit
            }

            24 -> {
                val placeDetailFragment = pendingIntent as PlaceDetailFragment
                val navigation = placeDetailFragment.onDemandNavigation
                placeDetailFragment.startActivity(navigation.createIntent(null, null))
                Unit
            }

            else -> {
                val receiver = pendingIntent as BaseFragment
                val activity = receiver.activity
                if (activity != null) activity.onBackPressed()
                // true is returned even when the fragment has no activity and back is not pressed.
                true
            }

        }
    }
}
