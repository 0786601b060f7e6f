// Cases of the R8-merged TaggedFunction2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.bookings.BookingDialogAction
import app.checkout.updateBreakdownSelection
import app.settings.ProfileSettingsViewModel
import B0.U1_2
import androidx.compose.ui.layout.LayoutCoordinates
import S0.H4_2
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.checkout.data.model.CheckoutModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
            /**
             * Case 0 sends the UseSms dialog action to the login view model.
             */
            0 -> {
                (receiver as LoginViewModel).onDialogAction(LoginViewModel.DialogAction.UseSms)
                Unit
            }
            2 -> {
                (receiver as U1_2).a(first as Composer, updateChangedFlags(1))
                Unit
            }
            /**
             * Case 3 receives an option key and its checked flag, and logs both as an event
             * parameter.
             */
            3 -> {
                val key = first as String
                val checked = second as Boolean
                val viewModel = (receiver as PoeCheckoutFragment).viewModel
                viewModel.analytics.logEventWithParams(2132083671, mapOf(key to checked), AnalyticsProvider.FIREBASE)
                val checkoutState = viewModel.checkoutState
                // When there is no checkout model, the state stays null and the breakdown is not
                // touched.
                val value = checkoutState.value as CheckoutModel?
                // Replace the price breakdown with the one reflecting the toggled option
                checkoutState.value = value?.copy(
                    breakdown = updateBreakdownSelection(
                        (checkoutState.value as CheckoutModel?)?.summaryData?.price?.breakdown,
                        checked,
                        key
                    )
                )
                // The recalculation runs only after the new breakdown has been stored in the
                // state.
                viewModel.recalculate(false)
                Unit
            }
            4 -> {
                H4_2.a(receiver as ComposableLambdaImpl, first as Composer, updateChangedFlags(55))
                Unit
            }
            /**
             * Cases 5 to 7 delegate to library functions and return whatever those functions
             * return.
             */
            5 -> SavedPaymentMethodMutator.b(
                receiver as SavedPaymentMethodMutator,
                first as Boolean,
                second as List<*>
            )
            6 -> DefaultManageScreenInteractor.a(
                receiver as DefaultManageScreenInteractor,
                first as List<*>,
                second as String
            )
            7 -> PaymentMethodVerticalLayoutUIKt.e(
                receiver as PaymentMethodVerticalLayoutInteractor,
                first as String,
                second as LayoutCoordinates
            )
            /**
             * Case 8 closes the booking details activity.
             */
            8 -> {
                (receiver as DriverBookingDetailsActivity).finish()
                Unit
            }
            /**
             * Case 9 runs the booking dialog action.
             */
            9 -> {
                (receiver as BookingDialogAction).invoke()
                Unit
            }
            else -> {
                (receiver as ProfileSettingsViewModel).send(ProfileSettingsViewModel.Event.Dismiss)
                Unit
            }
