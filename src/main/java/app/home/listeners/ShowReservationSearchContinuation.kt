/*
 * Builds a booking intent through the activity's reservation navigation, using the metadata's
 * destination, start and end dates and monthly flag, then starts that activity.
 */
package app.home.listeners

import app.providers2.SearchMetaData
import com.soldevex.home.ui.view.HomeActivity

suspend fun showReservationSearch(activity: HomeActivity, data: SearchMetaData) {
    val start = data.dateStart
    val end = data.dateEnd
    val searchType = data.monthly
    val intent = activity.reservationNavigation.bookPlace(data.destination, start, end, monthly = searchType)
    activity.startActivity(intent)
}
