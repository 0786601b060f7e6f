package app.home.listeners

import androidx.activity.result.ActivityResultCallback
import app.callbacks.BinaryCallbackDispatcher
import app.click.SearchRequestResult
import app.places.LocationType
import app.navigation.handlers.DriverBookingDetailsFragment
import app.inject.ReservationNavigationImpl
import com.soldevex.home.ui.view.HomeActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import com.stripe.android.paymentsheet.addresselement.DefaultAutocompleteLauncher
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityResult
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler
import googlepay.GooglePayResult

class LauncherResultHandler(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val searchResult = result as SearchRequestResult?
                if (searchResult != null) {
                    val placeItem = searchResult.placeItem
                    // A drive-up search launches a new search with no input. A drive-up item goes
                    // to the view model. Every other place type opens booking with the result's
                    // times and monthly options.
                    if (placeItem.type == LocationType.DRIVE_UP_SEARCH) {
                        val activity = target as HomeActivity
                        val launcher = activity.driveUpSearchRequest
                        launcher.launch(null, null)
                    } else if (placeItem.type == LocationType.DRIVE_UP) {
                        (target as HomeActivity).viewModel.onDriveUpItemSelected(searchResult)
                    } else {
                        val activity = target as HomeActivity
                        val nav = activity.reservationNavigation as ReservationNavigationImpl
                        val start = searchResult.startTime
                        val end = searchResult.endTime
                        val monthlyOption = searchResult.monthlyOption
                        val monthlySearch = searchResult.monthlySearch
                        val intent = nav.createBookingIntent(start, end, searchResult.placeItem, monthlySearch, monthlyOption)
                        activity.startActivity(intent)
                    }
                }
            }
            // Kinds 1 to 4 forward the result unchanged to the library handlers, with target cast
            // to the type each one takes.
            1 -> IntentConfirmationChallengeNextActionHandler.b(
                target as ActivityResultCallback<*>,
                result as IntentConfirmationChallengeActivityResult
            )
            2 -> GooglePayPaymentMethodLauncherActivity.R(
                target as GooglePayPaymentMethodLauncherActivity,
                result as GooglePayResult
            )
            3 -> AddressLauncher.b(target as AddressLauncherResultCallback, result as AddressLauncherResult)
            4 -> DefaultAutocompleteLauncher.a(
                target as DefaultAutocompleteLauncher,
                result as AutocompleteContract.Result
            )
            else -> {
                val bookingId = result as Int?
                if (bookingId != null && bookingId > 0) {
                    val vm = (target as DriverBookingDetailsFragment).viewModel
                    val id: Int = bookingId
                    // The refresh result is delivered through a dispatcher of kind 5 bound to the
                    // view model.
                    val callback = BinaryCallbackDispatcher(5, vm)
                    vm.bookingRepository3.refreshBooking(id, false, callback)
                }
            }
        }
    }
}
