/*
 * Destination content for the parking search screen. It passes the four action callbacks and the
 * time-selection callback straight through to SearchParkingScreen. A construction-time flag picks
 * the screen's starting search settings.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.listing2.SearchParkingScreen
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes

class SearchParkingDestination(
    private val includeMonthly: Boolean,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit,
    private val onTimesSelected: (PlaceItem, SearchTimes?) -> Unit,
) : @Composable
AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With includeMonthly true the screen starts from a new SearchTimes.Monthly(); with false
        // it gets null, which leaves the starting settings to SearchParkingScreen.
        val initialSearchSettings = if (includeMonthly) SearchTimes.Monthly() else null
        SearchParkingScreen(
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction,
            onThirdAction = onThirdAction,
            onFourthAction = onFourthAction,
            onTimesSelected = onTimesSelected,
            initialSearchSettings = initialSearchSettings,
        )
    }
}
