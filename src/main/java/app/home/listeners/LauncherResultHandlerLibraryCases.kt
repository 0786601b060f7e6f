// Cases of the R8-merged LauncherResultHandler that no class of this app constructs (kinds 1 to 4: library lambda bodies, their real home is the library; the last: a booking refresh that no screen registers). Kept aside, out of the build.
import androidx.activity.result.ActivityResultCallback
import app.callbacks.BinaryCallbackDispatcher
import app.navigation.handlers.DriverBookingDetailsFragment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import com.stripe.android.paymentsheet.addresselement.DefaultAutocompleteLauncher
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityResult
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler
import googlepay.GooglePayResult

            /**
             * Kind 1 hands the target, cast to a result callback, and the confirmation-challenge
             * result to IntentConfirmationChallengeNextActionHandler.b. In this kind and the kinds
             * below, a target or result of another type throws ClassCastException before any call
             * is made.
             */
            1 -> IntentConfirmationChallengeNextActionHandler.b(
                target as ActivityResultCallback<*>,
                result as IntentConfirmationChallengeActivityResult
            )
            /**
             * Kind 2 passes the launcher activity itself, together with its Google Pay result.
             */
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
                // A null result passes this cast and skips the refresh, as 0 or a negative id
                // does; only a positive id such as 42 reaches the booking repository.
                val bookingId = result as Int?
                if (bookingId != null && bookingId > 0) {
                    // The target must be the booking-details fragment, and the callback below
                    // captures its view model.
                    val vm = (target as DriverBookingDetailsFragment).viewModel
                    val id: Int = bookingId
                    val callback = BinaryCallbackDispatcher(5, vm)
                    // The refresh runs for the checked id, with the dispatcher as its completion
                    // callback.
                    vm.bookingRepository3.refreshBooking(id, false, callback)
                }
            }
