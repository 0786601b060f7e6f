/*
 * Routes a search result for HomeActivity by the location type of the chosen place. A drive-up
 * search starts the drive-up search launcher again. A drive-up place goes to the view model. Any
 * other type builds a booking intent from the result's times and monthly settings and starts it. A
 * null result is ignored, and only kind 0 does anything.
 */
package app.home.listeners

import androidx.activity.result.ActivityResultCallback
import app.click.SearchRequestResult
import app.places.LocationType
import app.inject.ReservationNavigationImpl
import com.soldevex.home.ui.view.HomeActivity

class LauncherResultHandler(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val searchResult = result as SearchRequestResult?
                if (searchResult != null) {
                    val placeItem = searchResult.placeItem
                    if (placeItem.type == LocationType.DRIVE_UP_SEARCH) {
                        val activity = target as HomeActivity
                        val launcher = activity.driveUpSearchResultLauncher
                        // Started with no input and no launch options.
                        launcher.launch(null, null)
                    } else if (placeItem.type == LocationType.DRIVE_UP) {
                        (target as HomeActivity).viewModel.onDriveUpItemSelected(searchResult)
                    } else {
                        val activity = target as HomeActivity
                        // The cast needs the injected navigation to be ReservationNavigationImpl,
                        // because createBookingIntent is called on it. Any other implementation
                        // throws here.
                        val nav = activity.reservationNavigation as ReservationNavigationImpl
                        val start = searchResult.startTime
                        val end = searchResult.endTime
                        val monthlyOption = searchResult.monthlyOption
                        val monthlySearch = searchResult.monthlySearch
                        val intent = nav.createBookingIntent(start, end, searchResult.placeItem, monthlySearch, monthlyOption)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
