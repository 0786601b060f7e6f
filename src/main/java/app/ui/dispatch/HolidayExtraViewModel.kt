package app.ui.dispatch

import androidx.lifecycle.MutableLiveData
import app.ui4.BaseViewModel
import checkout.model2.BookingExtra
import app.booking.flow.BookingRepository
import app.booking.flow.SubmitHolidayExtrasCoroutine
import androidx.lifecycle.viewModelScope
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.launch

class HolidayExtraViewModel(
    val bookingRepository: BookingRepository,
) : BaseViewModel() {
    val extras = MutableLiveData(listOf<BookingExtra>())
    val submitting = MutableLiveData<Boolean>()

    /** True while the extras are being sent. */
    val isLoading = MutableLiveData(false)

    /** The message shown under the extras: the last submission's error, none after a success. */
    val message = MutableLiveData<String?>()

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

    /**
     * Sends the entered extras (input to value) for this booking. On success the booking is fetched again to
     * refresh the cache and submitting turns true; on failure the error is shown and submitting turns false.
     */
    fun submitExtras(bookingId: Int) {
        isLoading.value = true
        viewModelScope.launch {
            val values = extras.value.orEmpty().associate { it.input to it.value.orEmpty() }
            when (val response = SubmitHolidayExtrasCoroutine(bookingRepository, values, bookingId)()) {
                is ApiResult.ErrorResult -> {
                    isLoading.value = false
                    message.value = response.error.message
                    handleError(null, response.error)
                    submitting.value = false
                }
                is ApiResult.SuccessResult<*> -> {
                    isLoading.value = false
                    message.value = null
                    bookingRepository.fetchBookings(bookingId, true, false) { _, _ -> }
                    submitting.value = true
                }
            }
        }
    }
}
