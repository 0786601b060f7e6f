package app.login

import advertising.logInfo
import app.camera3.FeatureFlagKey
import app.location.LocationState
import driveup.DriveUpManagerImp
import logging.AppLogger

/**
 * Runs one of 29 callbacks picked by branch; receiver and p1 are cast per branch, so a mismatched
 * type throws ClassCastException. Any branch outside 0 to 28 falls to the animator case.
 */
class MultiBranchCallback(val branch: Int, val receiver: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (branch) {
        else -> {
            val locationState = p1 as LocationState
            // Only a located state with coordinates starts a search; any other state is ignored.
            if (locationState is LocationState.Located && locationState.latLng != null) {
                logInfo("DriveUpListener", "onLastLatLng")
                val manager = receiver as DriveUpManagerImp
                // The config value must be a Number; toLong().toInt() keeps only the low 32 bits
                // of a value beyond Int range.
                val radius = (manager.remoteConfig.get(FeatureFlagKey(300L, "nearby_search_radius")) as Number).toLong().toInt()
                // A failing search is logged and swallowed, so the listener keeps running.
                try {
                    manager.driveUpSearcher.search(null, locationState.latLng, radius, false, onResult = { manager.onDriveUpsFound(it) })
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            Unit
        }
    }
}
