/*
 * Handles three activity results, chosen by kind. Kind 0 takes the profile web view result, clears
 * the home refresh flag, reloads the user only when the profile changed, and then rebuilds the
 * home. Kind 1 passes the Google Pay result and the callback target to GooglePayLauncher.b. Any
 * other kind refreshes the booking on the driver booking details view model when checkout returned
 * a booking id.
 */
package app.home.listeners

import androidx.activity.result.ActivityResultCallback
import checkout.model2.CheckoutContractResult
import app.compose.lambdas.SearchLambda
import app.navigation.handlers.DriverBookingDetailsFragment
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import com.soldevex.home.ui.view.HomeActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher

class ProfileResultHandler(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val profileResult = result as ProfileWebviewActivity.ProfileResult
                val activity = target as HomeActivity
                val vm = activity.viewModel
                val success = profileResult.profileUpdated
                vm.refreshing = false
                if (success) {
                    vm.userManager.refreshUser()
                }
                // The home is rebuilt whether or not the profile was updated.
                vm.setupHome()
            }
            1 -> GooglePayLauncher.b(target as GooglePayLauncher.ResultCallback, result as GooglePayLauncher.Result)
            else -> {
                val checkoutResult = result as CheckoutContractResult?
                val bookingId = checkoutResult?.bookingId ?: -1
                if (bookingId > 0) {
                    val vm = (target as DriverBookingDetailsFragment).viewModel
                    val callback = SearchLambda(1, vm)
                    vm.bookingRepository3.refreshBooking(bookingId, false, callback)
                }
            }
        }
    }
}
