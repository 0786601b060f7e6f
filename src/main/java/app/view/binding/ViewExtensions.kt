@file:JvmName("ViewExtensions")

package app.view.binding

import androidx.core.content.ContextCompat


import androidx.core.view.ViewCompat

import app.R
import app.ui4.DimensionUtils

import advertising.formatPeriod

import checkout.model2.CheckoutEnd
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState

import android.os.Build
import android.view.View
import android.widget.TextView

import org.joda.time.Period

/**
 * API 28 and later get a 30dp elevation plus a colour resource as the outline spot shadow; older
 * releases get only a 10dp elevation.
 */
fun View.applyCardElevation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ViewCompat.setElevation(this, DimensionUtils.dpToPx(30.0f, this.context))
        this.setOutlineSpotShadowColor(ContextCompat.getColor(this.context, R.color.grey_shadow))
    } else {
        ViewCompat.setElevation(this, DimensionUtils.dpToPx(10.0f, this.context))
    }
}

/**
 * The duration card's period (the checkout's data binding): [setDateRangeText] once both dates' states are known;
 * before that the text stays as it is.
 */
fun bindDateRange(view: TextView, startDateFieldState: DateFieldState?, endDateFieldState: EndDateFieldState?) {
    if (startDateFieldState != null && endDateFieldState != null) view.setDateRangeText(startDateFieldState, endDateFieldState)
}

/**
 * An EndDateTime end shows the period from start to end. A Monthly end shows "-" without a start,
 * or the passes notice with one. Any other end throws NoWhenBranchMatchedException.
 */
fun TextView.setDateRangeText(startDateFieldState: DateFieldState, endDateFieldState: EndDateFieldState) {
    val startDateTime = startDateFieldState.selectedDateTime
    val selectedEnd = endDateFieldState.selectedEnd
    if (selectedEnd !is CheckoutEnd.EndDateTime) {
        if (selectedEnd is CheckoutEnd.Monthly) {
            if (startDateTime == null) {
                this.text = "-"
                return
            } else {
                this.text = context.getString(R.string.my_places_exact_based_on_passes_notice)
                return
            }
        }
        throw NoWhenBranchMatchedException()
    }
    // An upgraded end time takes precedence over the selected end time.
    var endDateTime = endDateFieldState.upgradedDateTime
    if (endDateTime == null) {
        endDateTime = selectedEnd.dateTime
    }
    if (startDateTime == null || endDateTime == null) {
        this.text = "-"
    } else {
        this.text = Period(startDateTime.withMillisOfSecond(0), endDateTime.withMillisOfSecond(0), null).formatPeriod(context)
    }
}
