// Cases of the R8-merged Function2Dispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.DialogInterface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.usermanagement.viewmodel.LoginViewModel
import app.payment.intent.AuthLifecycleObserver
import bookings.model.LightBooking
import app.places.search.BookingNavigationEvent
import app.bookings.BookingsViewModel
import app.checkout3.CheckoutViewModel
import app.checkout.PreBookCheckoutViewModel
import app.checkoutui.AdditionalPeriodPickerListener
import app.consent.wall.ConsentWallViewModel
import app.driveup.NearbyListing
import app.di2.ListingDependencies
import app.listingdetails.BookingExtras
import app.nearby.ui.NearbyListingContent
import app.picker.DateTimePicker
import app.picker.DateTimePickerDialog
import app.session.CheckoutSession
import app.time.roundDateTime
import app.ui.showDialogFragment
import com.soldevex.driveup.search.ui.viewmodel.SearchDriveUpViewModel
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
import com.soldevex.feature.checkout.data.model.domain.CheckoutEnd
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import org.joda.time.DateTime
import app.action.ActionDispatcherHost
import kotlinx.coroutines.launch
            0 -> {
                // Cases 0 and 1 re-enter a composable with updateChangedFlags(1), passing the
                // captured value and the composer they are called with.
                DialogHost((d as DialogNavigator), p1 as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                NearbyListingContent((d as Modifier), p1 as Composer, updateChangedFlags(1))
                Unit
            }
            3 -> {
                // Case 3 handles the error and the result separately: a non-null error posts
                // ShowError, and a non-null list is still processed even when an error came with
                // it.
                val error = p2 as Throwable?
                val handler = d as SearchDriveUpViewModel
                if (error != null) handler.events.post(SearchDriveUpViewModel.ViewEvent.ShowError(error))
                if (p1 != null) {
                    // Each booking becomes a NearbyListing keyed by its listing id as text. A null
                    // title becomes an empty string, two fields are left null and the flag is
                    // false.
                    val bookings = (p1 as List<LightBooking>).map {
                        NearbyListing(
                            it.listingId.toString(),
                            it.listingDisplayIdSafe,
                            it.title ?: "", it.startDate,
                            null,
                            null,
                            false
                        )
                    }
                    val currentState = handler.getUiState()
                    // The nearby list is stored only while the screen is in its Initial state,
                    // together with a fresh location-permission check; in any other state the
                    // mapped list is dropped.
                    if (currentState is SearchDriveUpViewModel.UiState.Initial) {
                        handler.setUiState(
                            currentState.copy(
                                hasLocationPermission = handler.locationManager.hasLocationPermission(),
                                nearbyLocations = bookings
                            )
                        )
                    }
                }
                Unit
            }
            5 -> {
                val session = p1 as CheckoutSession?
                val viewModel = d as CheckoutViewModel
                // Progress is hidden before either outcome, so the spinner goes whether a session
                // arrived or not; a null session sends SessionFailed.
                viewModel.hideProgress()
                if (session != null) {
                    viewModel.onSessionStarted(session)
                } else {
                    viewModel.sendEvent(CheckoutViewModel.Event.SessionFailed)
                }
                Unit
            }
            6 -> {
                val booking = p1 as LightBooking?
                if (booking != null) {
                    val event = BookingNavigationEvent.ShowLeaveBookingReview(booking)
                    (d as BookingsViewModel).sendEvent(event)
                }
                Unit
            }
            7 -> {
                // Case 7 only checks that the argument is non-null and does not use its value. The
                // user is refreshed without forcing, with onUserRefreshed as the callback.
                if (p1 != null) {
                    val observer = d as AuthLifecycleObserver
                    observer.userManager.refreshUser(forced = false) { observer.onUserRefreshed() }
                }
                Unit
            }
            8 -> DefaultPaymentMethodVerticalLayoutInteractor.mapPaymentMethods((d as BaseSheetViewModel), p1 as List<PaymentMethod>, p2 as List<PaymentMethod>)
            10 -> {
                val listing = p1 as JpListing?
                if (listing != null) {
                    val context = (d as ListingDependencies).context
                    context.startActivity(
                        ListingDetailsActivity.createIntent(
                            context,
                            bookingExtras = BookingExtras(listing, fromSearch = false)
                        )
                    )
                }
                Unit
            }
            11 -> {
                // The dialog argument is cast but not used; choosing the alternative email only
                // sends the event.
                p1 as DialogInterface
                val viewModel = d as LoginViewModel
                viewModel.sendEvent(LoginViewModel.Event.AlternativeEmailSelected)
                Unit
            }
            4 -> {
                val actionId = p1 as String
                val text = p2 as String
                val host = d as ActionDispatcherHost
                // onAction runs in a coroutine on the host's scope, so the callback returns at
                // once and the work lasts only as long as that scope.
                host.scope.launch { host.onAction(actionId, text) }
                Unit
            }
