// Cases of the R8-merged ActionHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import bookings.session.ActiveStartStopSession
import navigation.NavigationCallback
import androidx.lifecycle.viewModelScope
import app.booking.flow.BookingRepository
import bookings.model.BookingsMadePage
import app.places.search.BookingOverviewViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import kotlinx.coroutines.launch

            0 -> {
                val viewModel = receiver as RegisterViewModel

                // The launch runs in viewModelScope, so the handler returns Unit at once, and the
                // registration is cancelled if the view model is cleared first.
                viewModel.viewModelScope.launch {
                    viewModel.onRegisterClicked()
                }
                Unit
            }
            2 -> {
                val user = first as User?
                val viewModel = receiver as BookingOverviewViewModel
                // A null user is stored too, replacing whatever user was there.
                viewModel.currentUser.value = user
                Unit
            }
            3 -> {
                val recentBookings = first as BookingsMadePage?
                val error = second as Throwable?
                if (error == null) {
                    val repository = receiver as BookingRepository
                    repository.cacheRecentBooking(recentBookings)
                }
                Unit
            }
            5 -> {
                val account = first as LinkAccount
                val linkControllerInteractor = second as LinkControllerInteractor.State
                // Here the receiver is a String, passed first to the static call along with the
                // account and the state.
                val linkController = receiver as String
                LinkControllerInteractor.f(linkController, account, linkControllerInteractor)
            }
            6 -> {
                val linkSettings = first as List<*>?
                val repository = second as PaymentMethod?
                val methods = receiver as DefaultPaymentMethodVerticalLayoutInteractor
                DefaultPaymentMethodVerticalLayoutInteractor.c(methods, linkSettings, repository)
            }
            7 -> {
                val cardBrands = first as CardBrand?
                val repository = second as String?
                val cardBrand = receiver as DefaultCardNumberController
                // This return leaves the whole function with the controller call's result, unlike
                // the other cases, which yield the when's value.
                return DefaultCardNumberController.c(cardBrand, cardBrands, repository)
            }
            8 -> {
                val onClick = receiver as Function0<*>
                // The receiver is a no-argument function, called once. Whatever it returns is
                // dropped, and Unit is yielded.
                onClick.invoke()
                Unit
            }
            else -> {
                val size = first as androidx.compose.ui.unit.IntSize
                val alignment = receiver as androidx.compose.ui.Alignment.Horizontal
                // The lower 32 bits of the packed size hold the height.
                val height = (size.a and 0xffffffffL).toInt()
                // Masking keeps a negative result such as -1 from spreading sign bits: it becomes
                // 0xFFFFFFFF in the lower half, and the upper half, the x part, stays 0.
                val packed = (alignment.a(0, height).toLong() and 0xffffffffL) or (0L shl 32)
                androidx.compose.ui.unit.IntOffset(packed)
            }
            else -> {
                val activeState = first as ActiveStartStopSession?
                val error = second as Throwable?
                val checkoutNavigator = receiver as NavigationCallback
                // Exactly one of state or error is passed on: the state when present, otherwise
                // the error, which may itself be null.
                if (activeState != null) {
                    checkoutNavigator.invoke(activeState, null)
                } else {
                    checkoutNavigator.invoke(null, error)
                }
                Unit
            }
