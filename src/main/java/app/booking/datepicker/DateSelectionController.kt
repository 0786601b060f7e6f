/*
 * Defines the contract the date-range view models share: start and end field state as LiveData, a
 * setter for each side, and methods that ask for a start or end picker given the current time.
 * Picker requests travel as SelectionEvent values, and each carries its DateTimePickerConfig.
 */
package app.booking.datepicker

import androidx.lifecycle.MutableLiveData
import checkout.model2.CheckoutEnd
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import org.joda.time.DateTime

interface DateSelectionController {
    fun showStartPicker(now: DateTime)
    val endState: MutableLiveData<EndDateFieldState>
    val startState: MutableLiveData<DateFieldState>
    fun setStartDateTime(newStartDateTime: DateTime, safeDurationMinutes: Int)
    fun setEndDateTime(newEndDateTime: CheckoutEnd)
    fun showEndPicker(now: DateTime)

    sealed class SelectionEvent {
        data class ChangeStartDate(val config: DateTimePickerConfig) : SelectionEvent()
        data class ChangeEndDate(val config: DateTimePickerConfig) : SelectionEvent()

        // Carries no config; every instance equals every other one.
        class ChangeEndDuration : SelectionEvent() {
            /**
             * All instances are equal, and hashCode uses the class, so equal instances hash alike.
             */
            override fun equals(other: Any?): Boolean = this === other || other is ChangeEndDuration

            override fun hashCode(): Int = javaClass.hashCode()

            override fun toString(): String = "ChangeEndDuration(config=null)"
        }

        // The single instance that the setters in the view models emit after storing a selection.
        object NoChangeEvent : SelectionEvent()
    }
}
