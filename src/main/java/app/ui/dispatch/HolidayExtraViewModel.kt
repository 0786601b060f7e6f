package app.ui.dispatch

import androidx.lifecycle.MutableLiveData
import app.ui4.BaseViewModel
import checkout.model2.BookingExtra
import app.booking.flow.BookingRepository

class HolidayExtraViewModel(
    val bookingRepository: BookingRepository,
) : BaseViewModel() {
    val extras = MutableLiveData(listOf<BookingExtra>())
    val submitting = MutableLiveData<Boolean>()

    /**
     * Checks if any required extras are missing.
     */
    fun hasMissingRequiredExtras(): Boolean {
        val list = extras.value.orEmpty()
        // An empty list never counts as missing. A required extra counts as missing when its value
        // is null or "".
        return list.isNotEmpty() && list.any { (it.value.isNullOrEmpty() && it.required) }
    }

    /**
     * Sets the extras, keeping values already entered for the same inputs.
     *
     * @param extras The booking extras to set.
     */
    fun updateExtras(extras: List<BookingExtra>) {
        // Copy any value already entered for the same input onto the new extras
        val currentExtras = this.extras.value.orEmpty()
            .filter { e -> e.value.isNullOrEmpty().not() }

        // Mutates the passed extras in place. An entered value beats the incoming one, matched on
        // input, first match wins.
        extras.forEach { extra ->
            val currentExtra = currentExtras.firstOrNull { e -> e.input == extra.input }
            val value = currentExtra?.value

            // If the value is not empty, copy it
            if (value.isNullOrEmpty().not()) {
                extra.value = value
            }
        }

        // Extras without a match keep their incoming value.
        this.extras.value = extras
    }
}
