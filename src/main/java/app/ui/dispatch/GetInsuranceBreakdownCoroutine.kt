/*
 * Fetches a booking's insurance breakdown on the repository's dispatcher, then either shows the
 * error or stores the price map in insuranceBreakdown.
 */
package app.ui.dispatch

import app.viewstate.hide
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.withContext

suspend fun InsuranceBreakdownViewModel.getInsuranceBreakdown(id: Int) {
    showLoading()

    val repository = bookingRepository
    val response =
        withContext(repository.dispatcher) {
            repository.fetchInsuranceBreakdown(id)
        }

    // Loading is hidden before the branch, so it clears on failure too.
    hide()

    when (response) {
        is ApiResult.ErrorResult -> {
            showError(null, response.error)
        }

        is ApiResult.SuccessResult -> {
            insuranceBreakdown.value = response.value
        }
    }
}
