/*
 * Lists the row kinds a checkout screen can show, sealed so that a when expression must handle
 * every case. Objects mark rows with no data. Data classes carry their row's values, such as a
 * monthly plan's start and interval, or the API error behind missing availability.
 */
package com.soldevex.feature.checkout.data.model

import api.errors.ApiError
import checkout.model2.BreakdownItem
import org.joda.time.DateTime

sealed class CheckoutItem {

    object OneOffParking : CheckoutItem()

    object HourlyParking : CheckoutItem()

    data class MonthlyParking(val startDateTime: DateTime, val monthlyPlanInterval: Int, val evChargingRecurringFeeItem: BreakdownItem?) : CheckoutItem()

    object EvCharging : CheckoutItem()

    object Unavailable : CheckoutItem()

    data class NoAvailabilityError(val summaryError: ApiError, val isPreBookingADriveUp: Boolean, val isAPreBook: Boolean) : CheckoutItem()

    data class ListingDisclaimer(val disclaimer: String) : CheckoutItem()

}
