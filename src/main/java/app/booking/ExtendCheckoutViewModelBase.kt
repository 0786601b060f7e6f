/*
 * Runs one of fifteen captured actions when called with two values, chosen by kind, with target
 * cast to the view model, view or function each branch needs. Kinds 0 to 13 pick their numbered
 * branch, and any other kind takes the rate-app branch. Several branches take a result and an
 * error, but they differ: kind 10 applies both independently, while kind 13 handles the error only
 * when no vehicle came back. Kinds 4, 5, 8, 9 and 12 return a value, and the rest return Unit.
 */
package app.booking

import android.content.DialogInterface
import android.graphics.RectF
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsProvider
import app.bookingdetail.BookingDetailViewModel
import app.camera3.FeatureFlagKey
import app.home.model.NavigationItem
import app.profile.ProfileDetailsViewModel
import app.usermanagement.viewmodel.ProfileViewModel
import app.profiledata.ProfileDetails
import app.progress.ProgressHolder
import app.rating.RateAppViewModel
import app.requests.NavigationRequest
import app.requests.RequestStateHolder
import app.usermanagement.viewmodel.AddVehicleViewModel
import home.viewmodel.HomeViewModel
import com.soldevex.error.ErrorOverlayActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardWidgetViewModel
import androidx.compose.ui.graphics.toComposeRect

/**
 * Two-argument callback whose body is chosen by [kind]; [target] is the captured value.
 */
class ExtendCheckoutViewModelBase(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind-1 instance whose captured target is the second activity passed in.
     */
    constructor(activity: ErrorOverlayActivity, target: ErrorOverlayActivity) : this(1, target)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val dialogInterface = first as DialogInterface
                // The dialog is cancelled and then cleared, so the view model no longer holds the
                // closed dialog.
                dialogInterface.cancel()
                (target as AccountViewModel).permissionDialog = null
                return Unit
            }
            1 -> {
                ErrorOverlayActivity.startIntentFromContext(target as ErrorOverlayActivity)
                return Unit
            }
            2 -> {
                // Both strings are forwarded unchanged, in the same order, to the captured
                // two-argument function.
                val actionId = first as String
                val text = second as String
                (target as Function2<Any?, Any?, Any?>).invoke(actionId, text)
                return Unit
            }
            3 -> {
                val user = first as User?
                val list = ArrayList<NavigationItem>()
                // The order of the add calls below fixes the menu order. Example: a null user who
                // is not a business user, with the flag off, gets seven items: HOME, MY_BOOKINGS,
                // MESSAGES with a null count, ADD_SPACE, PROMO_CODES, REPORT_BUG and HELP.
                list.add(NavigationItem(NavigationItem.Type.HOME))
                list.add(NavigationItem(NavigationItem.Type.MY_BOOKINGS))
                if (user?.isSpaceOwner == true) {
                    list.add(NavigationItem(NavigationItem.Type.RECEIVED_BOOKINGS))
                }
                list.add(NavigationItem(NavigationItem.Type.MESSAGES, user?.unreadMessages))
                val homeViewModel = target as HomeViewModel
                // Business users get neither MANAGE_MY_SPACE nor ADD_SPACE.
                if (!homeViewModel.accountManager.isBusinessUser()) {
                    if (user?.isSpaceOwner == true) {
                        list.add(NavigationItem(NavigationItem.Type.MANAGE_MY_SPACE))
                    } else {
                        list.add(NavigationItem(NavigationItem.Type.ADD_SPACE))
                    }
                }
                list.add(NavigationItem(NavigationItem.Type.PROMO_CODES))
                val flag = FeatureFlagKey(false, "enable_quavemex_setup")
                // The flag value is cast to Boolean, so a result that is not a Boolean throws.
                if (homeViewModel.featureFlags.get(flag) as Boolean) {
                    list.add(NavigationItem(NavigationItem.Type.CAR_SETUP))
                }
                if (user != null && user.hasSeasonTicket) {
                    list.add(NavigationItem(NavigationItem.Type.SEASON_TICKET))
                }
                // True only when the user has at least one vehicle with autoPay; a null user or
                // null vehicles give false.
                val hasAutoPayVehicle = user?.vehicles?.any { it.autoPay } == true
                if (hasAutoPayVehicle) {
                    list.add(NavigationItem(NavigationItem.Type.AUTO_PAY_SETTINGS))
                }
                list.add(NavigationItem(NavigationItem.Type.REPORT_BUG))
                list.add(NavigationItem(NavigationItem.Type.HELP))
                var uiState: kotlinx.coroutines.flow.MutableStateFlow<HomeViewModel.UiState>
                var value: HomeViewModel.UiState
                // Re-reads uiState and retries until b returns true, rebuilding the copy with the
                // new menu from each freshly read value.
                do {
                    uiState = homeViewModel.uiState
                    value = uiState.value
                } while (!uiState.b(
                        value,
                        HomeViewModel.UiState.copyWith(value, null, null, null, null, HomeViewModel.UiState.Menu(list), null, 223),
                    )
                )
                return Unit
            }
            4 -> {
                // Ignores both arguments and returns the captured value itself.
                return target as ui.animation.E_2
            }
            5 -> {
                // Both Android rects are converted to Compose rects before they are passed to
                // target's a.
                val rect = (first as RectF).toComposeRect()
                val rect2 = (second as RectF).toComposeRect()
                return (target as T1.F_2).a(rect, rect2)
            }
            6 -> {
                val details = first as ProfileDetails?
                val viewModel = target as ProfileDetailsViewModel
                // The value is stored even when it is null, and only then is Back sent.
                viewModel.details.value = details
                if (details == null) {
                    RequestStateHolder.RequestSender.send(viewModel, NavigationRequest.Back)
                }
                return Unit
            }
            7 -> {
                (target as ProfileViewModel).user.value = first as User?
                return Unit
            }
            8 -> {
                return CustomerSheetViewModel.v0(
                    target as CustomerSheetViewModel,
                    first as ResolvableString,
                    second as Boolean,
                )
            }
            9 -> {
                return CardFormView.d(target as String, first as LifecycleOwner, second as CardWidgetViewModel)
            }
            10 -> {
                val booking = first as Booking?
                val error = second as Throwable?
                val viewModel = target as BookingDetailViewModel
                if (booking != null) {
                    // Booking and error are applied independently, so one call can set both
                    // fields.
                    viewModel.booking.value = booking
                }
                if (error != null) {
                    viewModel.error.value = error
                }
                return Unit
            }
            11 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            12 -> {
                val size = first as androidx.compose.ui.unit.IntSize
                val layoutDirection = second as androidx.compose.ui.unit.LayoutDirection
                // Width is the high 32 bits of the size's packed value, and the result keeps the
                // aligned x in its high half. Example: if a returns 40, packed is 40 shl 32 =
                // 171798691840, which gives IntOffset(40, 0).
                val width = (size.a shr 32).toInt()
                // Aligned x in the high 32 bits, y = 0 in the low 32 bits
                val packed = ((target as androidx.compose.ui.Alignment.b_2).a(0, width, layoutDirection).toLong() shl 32) or (0L and 0xffffffffL)
                return androidx.compose.ui.unit.IntOffset(packed)
            }
            13 -> {
                val vehicle = first as Vehicle?
                val error = second as Throwable?
                val viewModel = target as AddVehicleViewModel
                // Progress is hidden on every result, before success or error is handled.
                ProgressHolder.Helper.hideProgress(viewModel)
                if (vehicle != null) {
                    viewModel.analytics.logEvent(2132083785, AnalyticsProvider.FIREBASE)
                    // Passes a kind-10 CheckoutState that sends VehicleAdded with this vehicle to
                    // the view model.
                    ProgressHolder.Helper.showMessage(viewModel, null, null, CheckoutState(10, viewModel, vehicle), 3)
                } else if (error != null) {
                    viewModel.showError(null, error)
                }
                return Unit
            }
            else -> {
                val dialog = first as DialogInterface
                val viewModel = target as RateAppViewModel
                viewModel.analytics.logEvent(2132083712, AnalyticsProvider.FIREBASE)
                val version = viewModel.appInfo.getVersionName()
                val editor = viewModel.preferences.edit()
                // Stores the current version name under this key before anything is dismissed.
                editor.putString("key_app_rated_version", version)
                editor.apply()
                // Dismiss is sent to the view model before the dialog itself is dismissed.
                RequestStateHolder.RequestSender.send(viewModel, RateAppViewModel.Action.Dismiss)
                dialog.dismiss()
                return Unit
            }
        }
    }
}
