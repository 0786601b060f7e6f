/*
 * Sends the extras as input-to-value pairs on the repository's dispatcher and hides loading. It
 * then reports a failure through handleError, or refetches the booking and sets submitting to
 * true.
 */
package app.ui.dispatch

import app.viewstate.hide
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.withContext

suspend fun HolidayExtraViewModel.submitExtras(id: Int) {
    val repository = bookingRepository
    val response =
        withContext(repository.dispatcher) {
            repository.submitHolidayExtras(extras.value.orEmpty().associate { it.input to it.value }, id)
        }

    hide()

    when (response) {
        is ApiResult.ErrorResult -> {
            handleError(null, response.error)
            submitting.value = false
        }

        is ApiResult.SuccessResult<*> -> {
            // The refetch callback is empty, so submitting turns true without waiting for it.
            repository.fetchBookings(id, true, false) { _, _ -> }
            submitting.value = true
        }
    }
}
