package app.providers2

import advertising.logInfo
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.analytics4.AnalyticsConstants
import app.analytics4.TrackAddAVehiclePopupDisplayed
import app.cache.CacheDataSource
import app.driveup2.RevealState
import app.driveup2.RevealSwipeCloseOnContentClick
import app.reservation.viewmodel.SearchLocationViewModel
import app.searchparking.ui2.SearchPlacesArgs
import com.google.firebase.perf.metrics.Trace
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared `() -> Any?` implementation for several captured lambdas; [kind] selects
 * which body runs with the two captured values.
 */
class FilterMetaData(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * The casts depend on kind, so mismatched captures throw ClassCastException; kind 8 and above
     * run the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> ParkingSpaceFilter.filterNonReservableSpaces(first as LinkedHashSet<*>, second as ParkingSpaceFilter)
            1 -> {
                logInfo("Cache", "cleared: " + (first as CacheDataSource).getFileName())
                (second as Trace).stop()
                Unit
            }
            2 -> {
                // This is tracked before the reservation check, so it fires on both paths.
                AnalyticsConstants.defaultTracker.track(TrackAddAVehiclePopupDisplayed(3))
                val fragment = first as MonthlyIntroFragment
                // If startReservation(true) returns true, the activity finishes; otherwise the
                // place search opens.
                if (!fragment.reservationNavigation.startReservation(true)) {
                    val navController = (second as ComposeView).findNavController()
                    val args = fragment.searchArgs
                    // Without search args, both flags are false; the third argument is always
                    // true.
                    val fromBooking = args != null && args.fromBooking
                    val fromSearch = args != null && args.fromSearch
                    navController.navigate(SearchPlacesArgs(fromBooking, fromSearch, true))
                } else {
                    fragment.requireActivity().finish()
                }
                Unit
            }
            6 -> {
                (first as (PlaceItem) -> Unit).invoke(second as PlaceItem)
                Unit
            }
            7 -> {
                (first as () -> Unit).invoke()
                // Clear the query text, keeping the rest of the state.
                (second as SearchLocationViewModel).queryState.update { it.copy("") }
                Unit
            }
            else -> {
                // This branch also catches any kind not listed above.
                val block = RevealSwipeCloseOnContentClick(second as RevealState, null)
                (first as CoroutineScope).launch(block = block)
                Unit
            }
        }
}
