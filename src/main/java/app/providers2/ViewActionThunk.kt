/*
 * FilterMetaData dispatches on kind like a shared callback. Kind 2 handles an action from the
 * monthly intro screen, and every other kind logs that a cache was cleared and then stops a
 * performance trace. For kind 2, first must be the MonthlyIntroFragment and second the ComposeView
 * that supplies the nav controller.
 */
package app.providers2

import advertising.logInfo
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.analytics4.AnalyticsConstants
import app.analytics4.HomePageEvents
import app.cache.CacheDataSource
import app.searchparking.ui2.SearchPlacesArgs
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment
import com.google.firebase.perf.metrics.Trace

/**
 * Shared `() -> Any?` implementation for several captured lambdas; [kind] selects
 * which body runs with the two captured values.
 */
class FilterMetaData(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            2 -> {
                AnalyticsConstants.defaultTracker.track(HomePageEvents(3))
                val fragment = first as MonthlyIntroFragment
                // When startReservation(true) returns false, navigation goes to search places;
                // when it returns true, the hosting activity finishes instead.
                if (!fragment.dependency.startReservation(true)) {
                    val navController = (second as ComposeView).findNavController()
                    val args = fragment.monthlyParams
                    // Both flags are false when monthlyParams is null, so navigation then uses
                    // SearchPlacesArgs(false, false, true).
                    val fromBooking = args != null && args.allowCurrentLocation
                    val fromSearch = args != null && args.locationOnly
                    navController.navigate(SearchPlacesArgs(fromBooking, fromSearch, true))
                } else {
                    fragment.requireActivity().finish()
                }
                Unit
            }
            else -> {
                logInfo("Cache", "cleared: " + (first as CacheDataSource<*>).getFileName())
                (second as Trace).stop()
                Unit
            }
        }
}
