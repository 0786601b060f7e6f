/*
 * Holds the start and end selections of a date range as LiveData and turns picker requests into
 * events on delegateEvents. Both states begin with only the device's default time zone. The
 * setters replace a selection, clear any upgraded time and emit NoChangeEvent. The show methods
 * read the current end and the two edited flags, then emit ChangeStartDate or ChangeEndDate with a
 * DateTimePickerConfig. showStartPicker also fetches the Firebase analytics config first.
 */
package app.booking.datepicker

import com.soldevex.jp.R

import advertising.roundToMinutes
import analytics.AnalyticsProvider
import androidx.lifecycle.MutableLiveData
import checkout.model2.CheckoutEnd
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import app.camera3.AnalyticsTracker
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import app.viewstate.Event
import app.booking.datepicker.DateSelectionController.SelectionEvent
import ui.viewmodel.BaseViewModel
import org.joda.time.DateTime
import java.util.TimeZone

class AnalyticsDateViewModel(val analytics: AnalyticsTracker) : BaseViewModel(),
    DateSelectionController {
    override val startState = MutableLiveData<DateFieldState>()
    override val endState = MutableLiveData<EndDateFieldState>()
    val timeZone: TimeZone = TimeZone.getDefault()
    /**
     * Both show methods read these flags to choose the picker bounds.
     */
    var startEdited = false
    var endEdited = false

    init {
        startState.value = DateFieldState(timezone = timeZone)
        endState.value = EndDateFieldState(timezone = timeZone)
    }



    override fun setStartDateTime(newStartDateTime: DateTime, safeDurationMinutes: Int) {
        // copy keeps the time zone and other fields, and clearing upgradedDateTime makes the new
        // choice the one readers see.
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
        analytics.fetchConfig(R.xml.firebase, AnalyticsProvider.FIREBASE)

        val currentEnd: CheckoutEnd? = endState.value?.selectedEnd
        // Only a fixed end carries a time; any other CheckoutEnd kind, or no end, falls back to
        // now.
        val endDateTime = (currentEnd as? CheckoutEnd.EndDateTime)?.dateTime ?: now
        // Before either field is edited, the cap is the end (or now) rounded down to 5 minutes,
        // then 5 minutes earlier. Once either is edited, the cap is now.
        val minDate =
            if (startEdited.not() && endEdited.not()) endDateTime.roundToMinutes(5, roundDown = true).plusMinutes(
                -5
            ) else now
        // The picker opens on the stored start, or on the cap when nothing is chosen yet. For
        // example, an end at 10:07 with neither field edited gives a cap and initial time of
        // 10:00.
        val startDateTime: DateTime = startState.value?.selectedDateTime ?: minDate

        val config = DateTimePickerConfig(
            "key_start_date_picker",
            initialDate = startDateTime,
            maxDate = minDate
        )

        val evt = Event(SelectionEvent.ChangeStartDate(config))

        delegateEvents.value = evt
    }

    override fun showEndPicker(now: DateTime) {
        val currentEnd: CheckoutEnd? = endState.value?.selectedEnd
        val minDate: DateTime = (currentEnd as? CheckoutEnd.EndDateTime)?.dateTime ?: now
        // Lower bound of the end picker: it is the chosen start in every case except when only the
        // end has been edited, where it is now. A null start leaves it open.
        val maxDate =
            if (endEdited && startEdited) startState.value?.selectedDateTime
            else if (endEdited) now
            else if (startEdited) startState.value?.selectedDateTime
            else startState.value?.selectedDateTime
        // The upper bound is now until the end has been edited, after which the end picker has
        // none.
        val maxAdjusted = if (endEdited) null else now

        val config = DateTimePickerConfig(
            "key_end_date_picker",
            initialDate = minDate,
            minDate = maxDate,
            maxDate = maxAdjusted
        )

        val evt = Event(SelectionEvent.ChangeEndDate(config))

        delegateEvents.value = evt
    }
}
