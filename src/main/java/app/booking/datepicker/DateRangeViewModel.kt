/*
 * Drives start and end pickers for a range whose end can move with its start. The time zone and
 * both states start from the device zone, and setTimeZone swaps in the listing's zone and copies
 * it into both states. Changing the start pushes a fixed end forward when the end would fall less
 * than 15 minutes after the new start. showEndPicker keeps the end at least the minimum duration
 * past the start. Every setter ends by emitting NoChangeEvent, and the show methods emit picker
 * events on delegateEvents.
 */
package app.booking.datepicker

import advertising.roundToMinutes
import advertising.toTimeZone
import androidx.lifecycle.MutableLiveData
import checkout.model2.CheckoutEnd
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import app.viewstate.Event
import app.booking.datepicker.DateSelectionController.SelectionEvent
import ui.viewmodel.BaseViewModel
import org.joda.time.DateTime
import java.util.TimeZone

class DateRangeViewModel : BaseViewModel(), DateSelectionController {
    /**
     * Minimum duration for the end picker; null, zero or a negative value falls back to 10 minutes
     * in showEndPicker.
     */
    var durationMinutes: Int? = null

    /** The listing's minimum duration in minutes, as the checkout's form model gives it: [durationMinutes]. */
    var defaultDuration: Int?
        get() = durationMinutes
        set(value) { durationMinutes = value }
    /**
     * Declared before the two states because their initializers read it, and property initializers
     * run in declaration order.
     */
    var timeZone: TimeZone = TimeZone.getDefault()
    override val startState = MutableLiveData<DateFieldState>().apply {
        value = DateFieldState(timezone = timeZone)
    }
    override val endState = MutableLiveData<EndDateFieldState>().apply {
        value = EndDateFieldState(timezone = timeZone)
    }


    override fun showStartPicker(now: DateTime) {
        val currentDateTime = DateTime()
            .roundToMinutes(5, roundUp = true)

        val selectedDateTime = startState.value?.selectedDateTime ?: currentDateTime
        val isMonthlyDate = startState.value?.isMonthlyDateTime ?: false
        // The lower bound is now rounded up to five minutes and shifted into the listing's zone; a
        // stored start is offered as the initial date even if it is earlier.
        val tzMinDate = currentDateTime.toTimeZone(timeZone)
        // Upper bound: the current time with one chronology field advanced by one
        val maxDate = DateTime().let { it.withYear(it.year + 1) }

        val config = DateTimePickerConfig(
            tag = "key_start_date_picker",
            initialDate = selectedDateTime,
            minDate = tzMinDate,
            maxDate = maxDate,
            dateOnly = isMonthlyDate
        )

        val event = Event(SelectionEvent.ChangeStartDate(config))

        delegateEvents.value = event
    }

    override fun setStartDateTime(newStartDateTime: DateTime, safeDurationMinutes: Int) {
        val previousStartDateTime = startState.value?.selectedDateTime
        val currentEnd: CheckoutEnd? = endState.value?.selectedEnd

        // update start date/time
        startState.value = startState.value?.copy(
            selectedDateTime = newStartDateTime,
            upgradedDateTime = null
        )

        // Setting the same start again leaves the end unchanged.
        if (newStartDateTime != previousStartDateTime) {
            // if start date/time has changed

            val alignedEndDateTime = newStartDateTime.plusMinutes(15)

            val existingEndDateTime = when (currentEnd) {
                is CheckoutEnd.EndDateTime -> currentEnd.dateTime
                else -> null
            }

            // only a fixed end date/time is moved
            val shouldEndChange: Boolean = currentEnd is CheckoutEnd.EndDateTime &&
                (existingEndDateTime == null || alignedEndDateTime.isAfter(existingEndDateTime))

            // Example: a new start of 09:00 with an end of 09:10 gives an aligned time of 09:15,
            // which is after 09:10, so the end becomes 09:00 plus safeDurationMinutes, or 10:00
            // for 60. An end of 11:00 would be kept.
            if (shouldEndChange) {
                // update end date/time
                endState.value = endState.value?.copy(
                    selectedEnd = CheckoutEnd.EndDateTime(newStartDateTime.plusMinutes(safeDurationMinutes)),
                    upgradedDateTime = null
                )
            }
        }

        val event = Event(SelectionEvent.NoChangeEvent)
        delegateEvents.value = event
    }

    fun setTimeZone(listingTimezone: String) {
        // An ID that TimeZone.getTimeZone does not recognise gives GMT.
        timeZone = TimeZone.getTimeZone(listingTimezone)
        startState.value = startState.value?.copy(timezone = timeZone)
        endState.value = endState.value?.copy(timezone = timeZone)
    }

    override fun setEndDateTime(newEndDateTime: CheckoutEnd) {
        endState.value = endState.value?.copy(
            selectedEnd = newEndDateTime,
            upgradedDateTime = null
        )

        val event = Event(SelectionEvent.NoChangeEvent)
        delegateEvents.value = event
    }

    override fun showEndPicker(now: DateTime) {
        val startDateTime: DateTime? = startState.value?.selectedDateTime
        val currentEnd: CheckoutEnd? = endState.value?.selectedEnd

        // Ends that are not a fixed date/time emit no picker event.
        when (currentEnd) {
            is CheckoutEnd.EndDateTime -> {
                // An upgraded time, if present, is offered instead of the chosen end.
                val selectedDateTime = endState.value?.upgradedDateTime
                    ?: currentEnd.dateTime

                val minDate = run {
                    // Example: durationMinutes 30 with a start of 14:00 gives a minimum of 14:30.
                    // With no start, the current time rounded down to five minutes plus the
                    // duration is used.
                    val minimumDuration = when {
                        durationMinutes != null && durationMinutes!! > 0 -> durationMinutes!!
                        else -> 10
                    }

                    when {
                        startDateTime != null -> DateTime(startDateTime).plusMinutes(minimumDuration)
                        else -> DateTime()
                            .roundToMinutes(5, roundDown = true)
                            .plusMinutes(minimumDuration)
                    }
                }

                val tzMinDate = minDate.toTimeZone(timeZone)

                val config = DateTimePickerConfig(
                    "key_end_date_picker",
                    selectedDateTime ?: minDate,
                    tzMinDate
                )

                val evt = Event(SelectionEvent.ChangeEndDate(config))

                delegateEvents.value = evt
            }
            else -> {}
        }
    }
}
