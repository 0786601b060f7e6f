// Cases of the R8-merged DispatchFunction22 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.arrival.ArrivalViewModel
import app.arrival.RefreshArrival
import app.checkout3.CheckoutViewModel
import app.confirm.ConfirmCallback
import app.navigation.Navigator
import app.navigation.navigateTo
import app.parkingsummary.ParkingSummary
import app.profile.ProfileUiState
import app.routes.Destinations
import payment.Tariff
import app.ui.ActionButton
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import kotlinx.coroutines.launch
import o0.L0_2
import o0.N0_2
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

            /**
             * Case 0 responds to the dialog's register choice by passing DialogAction.Register to
             * the view model; it uses no arguments and returns Unit.
             */
            0 -> {
                (target as LoginViewModel).onDialogAction(LoginViewModel.DialogAction.Register)
                Unit
            }
            /**
             * Case 1 takes the loaded user, which may be null, and derives a phone status from it
             * before updating the checkout profile state.
             */
            1 -> {
                val user = first as User?
                val phoneStatus = when {
                    // A user with a phone number is HasPhone, a user without one is NoPhone, and a
                    // null user is NoUser.
                    user?.phoneNumber != null -> ProfileUiState.PhoneStatus.HasPhone
                    user != null -> ProfileUiState.PhoneStatus.NoPhone
                    else -> ProfileUiState.PhoneStatus.NoUser
                }
                val viewModel = target as CheckoutViewModel
                val profileState = viewModel.profileState
                val value = profileState.value
                // The safe call leaves the state null if it was null, so the update only applies
                // after a profile state exists; isLoading is cleared in the same copy.
                profileState.value = value?.copy(isLoading = false, user = user, phoneStatus = phoneStatus)
                // Called after the state update, so onUserLoaded runs with the new profile state
                // already set.
                viewModel.onUserLoaded(user)
                Unit
            }
            3 -> DefaultEmbeddedContentHelper.l(
                target as DefaultEmbeddedContentHelper,
                first as PaymentSelection?,
                second as Boolean
            )
            4 -> USBankAccountFormViewModel.l0(
                target as USBankAccountFormViewModel,
                first as BankFormScreenState,
                second as Boolean
            )
            /**
             * Case 5 estimates the arrival time from the tariff's minutes and refreshes the
             * arrival screen; a null tariff or null minutes means zero, so the arrival time is the
             * current time.
             */
            5 -> {
                val tariff = first as Tariff?
                val isChecked = second as Boolean
                val viewModel = target as ArrivalViewModel
                val now = System.currentTimeMillis()
                val seconds = tariff?.minutes?.let { it * 60 } ?: 0.0
                // For example, a tariff of 90 minutes gives 5400 seconds, which adds 5,400,000 ms,
                // so a start at 14:00 prints as "15:30".
                val arrivalMillis = now + (seconds * 1000).toLong()
                // Joda formats the instant in the default time zone as 24-hour hours and minutes.
                val arrivalTime = DateTimeFormat.forPattern("HH:mm").print(arrivalMillis)
                // Copies the current UI summary with the new arrival time; the coroutine gets this
                // summary, not the one in the state.
                val summary = ParkingSummary.copyOf(
                    (viewModel.stateHolder.state.value as ArrivalViewModel.UiState).summary,
                    null,
                    null,
                    arrivalTime,
                    31
                )
                // This timestamp is taken separately from now above, so it can differ from it by a
                // few milliseconds.
                val time = DateTime()
                viewModel.viewModelScope.launch(
                    block = RefreshArrival(viewModel, isChecked, time, tariff, summary, null)
                )
                Unit
            }
            7 -> {
                (target as AccountViewModel).user.value = first as User?
                Unit
            }
            /**
             * Passes both floats to a coroutine launched in the node's scope and returns true
             * without waiting for it.
             */
            8 -> {
                val x = first as Float
                val y = second as Float
                val node = target as L0_2
                node.N1().launch(block = N0_2(node, x, y, null))
                true
            }
            9 -> {
                (target as ConfirmCallback).invoke()
                Unit
            }
            10 -> {
                // Renders ActionButton with the target as its click action.
                ActionButton(target as () -> Unit, first as Composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // The remaining case navigates to the after-registration destination.
                navigateTo(target as Navigator, Destinations.afterRegistration)
                Unit
            }
