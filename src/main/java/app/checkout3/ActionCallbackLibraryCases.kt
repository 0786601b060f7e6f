// Cases of the R8-merged ActionCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import S0.H1_2
import S0.P4_2
import android.content.DialogInterface
import androidx.compose.runtime.Composer
import app.ui.dispatch.BookingsListViewModel
import bookings.model.BookingStatus
import app.callbacks.ConfirmCallback
import app.checkoutanalytics.trackCheckoutStarted
import app.checkoutanalytics.trackListing
import app.checkout4.CheckoutController
import app.checkout3.PaymentMethodsContract
import checkout.model2.CheckoutBooking
import app.checkoutmodel.CheckoutData
import app.checkoutmodel.CheckoutEndDate.EndDateTime
import app.googlepay.checkForGooglePay
import app.places.PlaceActions
import app.listing2.SelectPlaceCoroutine
import app.reservation.viewmodel.SearchLocationViewModel
import app.payment.intent.UserManager
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.updateChangedFlags
            /**
             * Kind 1 is a dialog button click, and only first and second matter here. The
             * exception's API error is stored on the view model first, so it is already set when
             * reload runs.
             */
            1 -> {
                p1 as DialogInterface
                p2 as Int
                val vm = first as BookingViewModel
                val e = second as ApiException
                vm.apiError = e.apiError
                vm.reload()
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                val iThinkThisIsSomeInvalidationMightBe13 =
                    updateChangedFlags(1)
                val style = second as P4_2
                (first as H1_2).a(style, composer, iThinkThisIsSomeInvalidationMightBe13)
            }
            /**
             * Kind 4 is a composable body.
             */
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // The call reaches skipToGroupEnd only when the low two bits of changed equal 2
                // and the composer is skipping. For example, changed = 6 (binary 110) gives 2,
                // while changed = 5 gives 1 and takes the other path.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    first as V0.k0_2
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
            }
            /**
             * Kind 5 handles a user look-up result. A non-null user goes through checkForGooglePay
             * with the user manager's context and Google Pay config, and a null user stays null.
             * Either way the error is passed on unchanged to the function held in first.
             */
            5 -> {
                val currentUser: User? = p1 as User?
                val error = p2 as Throwable?
                val res: User? = if (currentUser != null) {
                    //checks if user is eligible for GooglePay Pay
                    val userManager = second as UserManager
                    checkForGooglePay(
                        currentUser, userManager.appContext,
                        userManager.googlePayConfig
                    )
                } else {
                    null
                }
                (first as Function2<User?, Throwable?, Unit>).invoke(res, error)
            }
            /**
             * Kind 6 hides progress in every case. A booking goes to the function in second. Only
             * when there is no booking is a non-null error shown, and if both are null nothing
             * more happens.
             */
            6 -> {
                val booking = p1 as Booking?
                val error = p2 as Throwable?
                val vm = first as BookingsListViewModel
                vm.hideProgress()
                if (booking != null) {
                    (second as Function1<Booking, Unit>).invoke(booking)
                } else if (error != null) {
                    vm.showError(null, error)
                }
            }
            /**
             * Kind 7 renders PlaceActions with the two actions taken from first and second, in
             * that order.
             */
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                val iThinkThisIsSomeInvalidationMightBe13 =
                    updateChangedFlags(1)

                PlaceActions(
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    composer,
                    iThinkThisIsSomeInvalidationMightBe13
                )
            }
            /**
             * Kind 8 launches SelectPlaceCoroutine in the scope held by first, so the selection
             * work is tied to that scope's lifetime. It receives the search view model, the name
             * and the place.
             */
            8 -> {
                val name = p1 as String
                val place = p2 as PlaceItem
                val vm = second as SearchLocationViewModel
                (first as CoroutineScope).launch(
                    block = SelectPlaceCoroutine(vm, name, place, null),
                )
            }
            else -> {
                // Any other kind wraps the checkout booking, which may be null, in CheckoutData
                // with no second value. The controller is then notified with that data, the error
                // and the TransitionMapper taken from second.
                val checkoutBooking = p1 as CheckoutBooking?
                val error = p2 as Throwable?
                val data = CheckoutData(checkoutBooking, null)

                (first as CheckoutController).notifyBookingResult(
                    data, null, error, (second as TransitionMapper),
                )
            }
