/*
 * Handles start and end selection in the same way as the other DateSelectionController view
 * models, but bounds the pickers by an optional booking. The setters store a selection, clear
 * upgradedDateTime and emit NoChangeEvent. showStartPicker lets the start run from the current
 * moment up to the booking's local start. showEndPicker keeps the end at or after the booking's
 * local end, or ten minutes past it once the booking has started.
 */
package app.booking.datepicker

import androidx.lifecycle.MutableLiveData
import checkout.model2.CheckoutEnd
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import app.viewstate.Event
import app.booking.datepicker.DateSelectionController.SelectionEvent
import ui.viewmodel.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime
import java.util.TimeZone

class BookingDateViewModel : BaseViewModel(),
    DateSelectionController {
    override val startState = MutableLiveData<DateFieldState>()
    override val endState = MutableLiveData<EndDateFieldState>()
    val timeZone: TimeZone = TimeZone.getDefault()
    /**
     * Assigned from outside before a picker is shown. While it is null, the start picker is capped
     * a year ahead and the end picker has no minimum.
     */
    var booking: Booking? = null

    init {
        startState.value = DateFieldState(timezone = timeZone)
        endState.value = EndDateFieldState(timezone = timeZone)
    }



    override fun setStartDateTime(newStartDateTime: DateTime, safeDurationMinutes: Int) {
        startState.value = startState.value?.copy(
            selectedDateTime = newStartDateTime,
            upgradedDateTime = null
        )

        val event = Event(SelectionEvent.NoChangeEvent)
        delegateEvents.value = event
    }

    override fun setEndDateTime(newEndDateTime: CheckoutEnd) {
        endState.value = endState.value?.copy(
            selectedEnd = newEndDateTime,
            upgradedDateTime = null
        )

        val event = Event(SelectionEvent.NoChangeEvent)
        delegateEvents.value = event
    }

    override fun showStartPicker(now: DateTime) {
        val currentDateTime: DateTime = DateTime()
        val selectedDateTime = booking?.localStartDate
        // A stored start wins over the booking start; if both are null, the picker has no initial
        // date.
        val startDateTime: DateTime? = startState.value?.selectedDateTime ?: selectedDateTime

        // without a booking start, the upper bound is derived from the current time
        val maxDate: DateTime = selectedDateTime ?: DateTime().let { it.withYear(it.year + 1) }

        val config = DateTimePickerConfig(
            "key_start_date_picker",
            initialDate = startDateTime,
            minDate = currentDateTime,
            maxDate = maxDate
        )

        val evt = Event(SelectionEvent.ChangeStartDate(config))

        delegateEvents.value = evt
    }

    override fun showEndPicker(now: DateTime) {
        val bookingEndDate: DateTime? = booking?.localEndDate
        // This is null when there is no booking; a booking with no local end also yields null.
        val endDate: DateTime? = booking?.let {
            when {
                // When the booking start passes B(), the minimum is bookingEndDate.plusMinutes(10).
                // Otherwise it is the booking end itself.
                bookingEndDate != null && it.localStartDate?.isBeforeNow() == true ->
                    bookingEndDate.plusMinutes(10)
                else -> bookingEndDate
            }
        }

        val currentEnd: CheckoutEnd? = endState.value?.selectedEnd
        val currentEndDateTime: DateTime? = (currentEnd as? CheckoutEnd.EndDateTime)?.dateTime
        val minDate: DateTime? = endDate
        // A chosen end is kept only when it is after the minimum. Otherwise the minimum is
        // preselected.
        val selectedDateTime = when {
            // With a null minimum, Joda's isAfter(null) compares against the current moment.
            // Example: the booking ends at 18:00 and has already started, so the minimum is 18:10;
            // a stored end of 18:05 is not after it, so 18:10 is preselected.
            currentEndDateTime != null && currentEndDateTime.isAfter(minDate) -> currentEndDateTime
            else -> minDate
        }

        val config = DateTimePickerConfig(
            "key_end_date_picker",
            initialDate = selectedDateTime,
            minDate = minDate
        )

        val evt = Event(SelectionEvent.ChangeEndDate(config))

        delegateEvents.value = evt
    }
}
