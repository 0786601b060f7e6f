/*
 * Turns SearchTimes and the filters into the arguments of the remote searchParking call and runs
 * it through the data source's service helper. Monthly versus hourly/daily decides the booking
 * type, duration, end date, monthly type and days. Dates use the data source's formatter when it
 * is present, otherwise toString().
 */
package searchparking.repository

import app.ev.domain.ChargerType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import kotlin.NoWhenBranchMatchedException
import org.joda.time.DateTime
import payment.BookingPaymentsType

suspend fun SearchParkingRepository.searchParking(
    searchTimes: SearchTimes,
    destinationCoordinate: LatLng?,
    placeId: String?,
    suggestWithPlaceId: String?,
    chargerType: Set<ChargerType>?
) = run {
    var startDate = searchTimes.getStartDateTime()
    val isMonthlySearch = searchTimes is SearchTimes.Monthly
    if (isMonthlySearch) {
        startDate = startDate.e0()
    }
    val isHourlyOrDailySearch = searchTimes is SearchTimes.HourlyDaily
    val endDate = (searchTimes as? SearchTimes.HourlyDaily)?.end
    // Duration is sent as 0 for monthly searches and null for hourly/daily ones.
    val duration = if (isMonthlySearch) {
        0
    } else {
        null
    }
    // A SearchTimes that is neither Monthly nor HourlyDaily throws here, before any request is
    // made.
    val bookingType = when {
        isMonthlySearch -> BookingPaymentsType.MONTHLY
        isHourlyOrDailySearch -> BookingPaymentsType.HOURLY_DAILY
        else -> throw NoWhenBranchMatchedException()
    }
    // Weekdays is matched by equality with a fresh instance, SelectedDays by type. Other options
    // and non-monthly searches give null.
    val monthlyType = (searchTimes as? SearchTimes.Monthly)?.let { monthly ->
        when (monthly.option) {
            MonthlyOption.Weekdays() -> "weekdays_only"
            is MonthlyOption.SelectedDays -> "monthly_weekly_flex"
            else -> null
        }
    }
    val dataSource = remoteDataSource
    // Non-null only for a Monthly search whose option is SelectedDays.
    val monthlyAvailableDays =
        ((searchTimes as? SearchTimes.Monthly)?.option as? MonthlyOption.SelectedDays)?.selectedDays
    val dateTimeFormatter = dataSource.dateTimeFormatter
    val startDateParam = if (dateTimeFormatter == null) startDate.toString() else dateTimeFormatter.b(startDate)
    // Only HourlyDaily carries an end date, so monthly searches send null.
    val endDateParam = if (endDate != null) {
        if (dateTimeFormatter == null) endDate.toString() else dateTimeFormatter.b(endDate)
    } else {
        null
    }
    // Only charger types known to the search API are sent
    val chargerTypeValues = chargerType.orEmpty().mapNotNull { type ->
        when (type) {
            ChargerType.TYPE_1_AC -> "type_1"
            ChargerType.TYPE_2_AC -> "type_2"
            ChargerType.THREE_PIN -> "3_pin"
            else -> null
        }
    }
    // For {TYPE_2_AC, THREE_PIN} this gives "type_2,3_pin", in the set's iteration order. A null
    // set, an empty set or a set of only unmapped types sends null.
    val chargerTypes = if (chargerTypeValues.isNotEmpty()) {
        chargerTypeValues.joinToString(",") { it }
    } else {
        null
    }
    val locationProvider = dataSource.locationProvider
    // The user's position is sent only when the location provider is enabled.
    val userLatLng = if (locationProvider.isEnabled()) locationProvider.currentLocation() else null
    // Taken when the request is built and sent with it.
    val requestTime = DateTime()
    dataSource.serviceHelper.execute("searchParking") {
        dataSource.api.searchParking(
            destinationCoordinate,
            startDateParam,
            endDateParam,
            duration,
            bookingType,
            placeId,
            suggestWithPlaceId,
            chargerTypes,
            userLatLng,
            monthlyType,
            monthlyAvailableDays,
            requestTime
        )
    }
}
