/*
 * Turns search metadata into a booking intent and starts it; the listing id goes through as null
 * when no listing is set.
 */
package app.ui7

import app.providers2.SearchMetaData
import com.soldevex.common.ui.activity.MainActivity

suspend fun doSearchCoroutine(activity:MainActivity, searchParams:SearchMetaData) {
    val intent = activity.reservationNavigation.bookPlace(
        searchParams.destination,
        searchParams.dateStart,
        searchParams.dateEnd,
        searchParams.walkingTime,
        searchParams.listing?.id,
        searchParams.monthly,
        searchParams.voice
    )
    activity.startActivity(intent)
}
