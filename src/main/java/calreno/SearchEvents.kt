/*
 * Sends search-related analytics events to Firebase through AnalyticsTracker. logDriveUpReferrer
 * records which screen led to drive-up. logSearchResults reads the query's start, end and monthly
 * plan and logs two events for one search: a search-performed event and a view_item_list event.
 * Both events carry the same item_list_id, so they can be linked. formatEntries turns a JSON map
 * into "key:value" strings.
 */
package calreno

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import checkout.model2.CheckoutEnd
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.getEndDateTime
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import com.soldevex.feature.searchparking.data.model.toCheckoutEnd
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import app.analytics4.ProductEvents
import kotlinx.serialization.json.JsonElement
import org.joda.time.DateTime
import org.joda.time.Duration
import parking.search.model.ParkingSearchResult
import app.places.describe
import app.camera3.AnalyticsTracker
import com.soldevex.jp.R

internal const val EVENT_DRIVE_UP_REFERRER_PARAM = "drive_up_referrer"

fun AnalyticsTracker.logDriveUpReferrer(referrer: AnalyticsScreen) {
    // The when is exhaustive over the four AnalyticsScreen values, so adding a screen forces a new
    // referrer string here.
    val referrerString = when (referrer) {
        AnalyticsScreen.SEARCH -> "search"
        AnalyticsScreen.KEYPAD -> "keypad"
        AnalyticsScreen.GEOFENCE -> "geofence"
        AnalyticsScreen.PARK_AGAIN -> "park-again"
    }
    logEvent(
        R.string.event_drive_up_referrer,
        mapOf(EVENT_DRIVE_UP_REFERRER_PARAM to referrerString),
        AnalyticsProvider.FIREBASE
    )
}

fun AnalyticsTracker.logSearchResults(searchQuery: SearchQuery, searchResults: List<ParkingSearchResult>) {
    val startTime = searchQuery.searchTimes.getStartDateTime()
    val endTime = searchQuery.searchTimes.getEndDateTime()

    val leadTime =
        Duration(DateTime(), startTime).toStandardMinutes().minutes
    val duration =
        Duration(startTime, endTime).toStandardMinutes().minutes

    val checkoutEnd = searchQuery.searchTimes.toCheckoutEnd()
    // Only monthly checkouts get a plan type: Weekdays maps to WEEKDAYS_ONLY, SelectedDays to
    // THREE_DAYS, and any other monthly option to STANDARD; non-monthly searches leave it null.
    val monthlyEvent = if (checkoutEnd is CheckoutEnd.Monthly) {
        when (checkoutEnd.option) {
            is MonthlyOption.Weekdays -> ProductEvents.Plan.WEEKDAYS_ONLY
            is MonthlyOption.SelectedDays -> ProductEvents.Plan.THREE_DAYS
            else -> ProductEvents.Plan.STANDARD
        }
    } else null

    // This is set only for the SelectedDays monthly option, with each day converted to a Double,
    // so days 1, 3 and 5 are later joined as "1.0,3.0,5.0".
    val selectedDays = (checkoutEnd as? CheckoutEnd.Monthly)
        ?.let { it.option as? MonthlyOption.SelectedDays }
        ?.selectedDays?.map { it.toDouble() }?.toTypedArray()

    mapOf(
        "lead_time" to leadTime.toString(),
        "start_date" to startTime,
        "end_date" to (endTime ?: "null"),
        "lat" to (searchQuery.destination.latLng?.latitude ?: -1),
        "lng" to (searchQuery.destination.latLng?.longitude ?: -1),
        "num_results" to searchResults.size,
        "search_duration" to duration,
        "item_list_id" to (searchQuery.searchId ?: ""),
    )

    val searchTerm = searchQuery.destination.describe()

    // Missing coordinates fall back to -1, so a destination without latLng gives an origin of
    // "-1,-1", and a missing searchId is sent as an empty string.
    logEvent(
        R.string.event_search_performed,
        mapOf(
            "search_term" to searchTerm,
            "start_date" to startTime,
            "end_date" to (endTime ?: "null"),
            "origin" to "${searchQuery.destination.latLng?.latitude ?: -1},${searchQuery.destination.latLng?.longitude ?: -1}",
            "item_list_id" to (searchQuery.searchId ?: ""),
            "selected_days" to selectedDays?.joinToString(","),
            "monthly_type" to monthlyEvent?.value,
        ),
        AnalyticsProvider.FIREBASE
    )

    // The second event describes the listed results themselves, using the same item_list_id as the
    // search event.
    logEvent(
        id = "view_item_list",
        props = mapOf(
            // Distance is in miles
            "count_300_meters" to searchResults.filter { (it.getDistance() * 1609.34) <= 300 }.size,
            "items" to searchResults.map {
                // Each result becomes a Bundle holding its title, its id as a string, and its
                // price value and currency.
                bundleOf(
                    "item_name" to it.title,
                    "item_id" to it.id.toString(),
                    "value" to it.getPrice().value,
                    "currency" to it.getPrice().currency
                )
            },
            "item_list_id" to (searchQuery.searchId ?: "")
        ),
        stamp = AnalyticsProvider.FIREBASE
    )
}

/**
 * Values are printed with JsonElement.toString, so string values keep their JSON quotes: "a"
 * mapped to the string x becomes a:"x".
 */
fun Map<String, JsonElement>.formatEntries() : Array<String> = this.entries.map { "${it.key}:${it.value}" }.toTypedArray()
