/*
 * Loads a listing summary and emits it into the calling liveData block on success. An error goes
 * to the view model's errors instead, and any other result emits nothing.
 */
package app.feature.review

import androidx.lifecycle.LiveDataScope
import com.soldevex.data.model.Result

internal suspend fun LiveDataScope<Any?>.listingPricesFetch(
    viewModel: ListingPricesViewModel,
    listingId: Int,
) {
    when (val result = viewModel.listingRepository.getListingSummary(listingId)) {
        is Result.Error -> viewModel.errors.value = result.error
        is Result.Success -> emit(result.value)
        else -> Unit
    }
}
