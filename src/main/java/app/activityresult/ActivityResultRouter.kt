package app.activityresult

import androidx.activity.result.ActivityResultCallback
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import app.booking.refreshVehicles
import app.callbacks3.DispatchingFunction2
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity

/** Hands an activity result to the handler that [branch] selects, using [owner] as its receiver. */
@Suppress("UNCHECKED_CAST")
class ActivityResultRouter(val branch: Int, val owner: Any) : ActivityResultCallback<Any?> {

    /**
     * Each branch casts owner and result to the types that branch expects, so a branch number paired
     * with the wrong owner throws ClassCastException when the result arrives.
     */
    override fun onActivityResult(result: Any?) {
        when (branch) {
            // Reloads only on true. The non-null cast means a null result throws instead of being
            // skipped.
            0 -> if (result as Boolean) (owner as BaseCheckoutActivity<*, *>).viewModel.reload(false)
            2 -> if (result as Boolean) (owner as PoeCheckoutFragment).viewModel.reload(false)
            8 -> {
                val granted = result as Boolean?
                val activity = owner as LeaveReviewActivity
                val listingId = activity.viewModel.pendingBookingId
                // Loads only when a result came back and the kept booking id is set and at least 0.
                // A null result, a null id or a negative id finishes the screen instead.
                if (granted != null && listingId != null && listingId > -1) {
                    val viewModel = activity.viewModel
                    viewModel.showLoading()
                    viewModel.bookingRepository.getBooking(listingId) { DispatchingFunction2(15, viewModel)(it, null) }
                } else {
                    activity.finish()
                }
            }
            else -> (owner as MainActivity).viewModel.refreshVehicles()
        }
    }
}
