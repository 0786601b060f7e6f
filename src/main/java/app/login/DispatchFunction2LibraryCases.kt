// Cases of the R8-merged DispatchFunction2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import account.AccountViewModel
import android.content.DialogInterface
import androidx.compose.runtime.Composer
import booking.BookingViewModel
import callbacks.DispatchCallback
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.AccountDetails
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.PhoneNumberController
import flags.FeatureFlag
import vehicles.VehicleViewModel
import androidx.compose.runtime.updateChangedFlags

            /**
             * The dialog and button casts only check their types; the confirm event is sent
             * whichever button was pressed.
             */
            0 -> {
                first as DialogInterface
                second as Int
                (receiver as LoginViewModel).sendEvent(LoginViewModel.Event.DialogConfirmed)
                Unit
            }

            /**
             * The booking lookup result goes through three checks: an error takes precedence even
             * when a booking came back, a missing booking with no error is reported as "Booking
             * not found", and only otherwise is the listing shown.
             */
            1 -> {
                val booking = first as Booking?
                val error = second as Throwable?
                val viewModel = receiver as BookingViewModel
                if (error != null) {
                    viewModel.events.post(BookingViewModel.Event.Error(error))
                } else if (booking == null) {
                    viewModel.events.post(BookingViewModel.Event.Error(Throwable("Booking not found")))
                } else {
                    // With the flag on, the listing is fetched again by id and DispatchCallback
                    // case 4 handles the reply; with it off, the listing embedded in the booking
                    // is shown directly.
                    if (viewModel.featureFlags.get(FeatureFlag(false, "listing_specific_popup"))) {
                        val id = booking.listing.id
                        val callback = DispatchCallback(4, viewModel, booking)
                        viewModel.listingRepository.fetchListing(id, callback)
                    } else {
                        viewModel.showListing(booking.listing, null)
                    }
                }
                Unit
            }

            2 -> {
                val composer = first as Composer
                second as Int
                // The changed flags are rebuilt with updateChangedFlags(1) rather than taken from
                // the second argument, which is only cast.
                val changed = updateChangedFlags(1)
                S0.d5_2.c(receiver as androidx.compose.runtime.internal.ComposableLambdaImpl, composer, changed)
                Unit
            }

            /**
             * The first argument is only cast. Each type check on the second argument is separate,
             * so a value that matches more than one type gets each treatment in order.
             */
            3 -> {
                first as Int
                val slots = receiver as d1.l_2
                if (second is V0.j) {
                    var observers = slots.h
                    // The collection is created on first use and stored back on slots before the
                    // value is added to it.
                    if (observers == null) {
                        observers = h0.e0_2.a()
                        slots.h = observers
                    }
                    observers.k(second)
                    slots.f.b(second)
                }
                if (second is androidx.compose.runtime.RememberObserverHolder) {
                    slots.e(second)
                }
                if (second is androidx.compose.runtime.RecomposeScopeImpl) {
                    second.d()
                }
                Unit
            }

            5 -> {
                val selection = first as PaymentSelection?
                val booleanValue = second as Boolean
                // This branch returns the helper's result instead of Unit.
                DefaultPaymentMethodVerticalLayoutInteractor.Companion.h(
                    receiver as BaseSheetViewModel,
                    selection,
                    booleanValue
                )
            }

            6 -> {
                val text = first as String?
                val number = second as Int?
                PhoneNumberController.c(receiver as PhoneNumberController, text, number)
            }

            /**
             * Saves a vehicle with the entered registration and an optional label; the two middle
             * arguments are always null here.
             */
            7 -> {
                val registration = first as String
                val label = second as String?
                (receiver as VehicleViewModel).saveVehicle(registration, null, null, label)
                Unit
            }

            /**
             * The error is ignored; the account is set to the details even when they are null,
             * which clears any earlier value.
             */
            8 -> {
                val details = first as AccountDetails?
                second as Throwable?
                (receiver as AccountViewModel).account.value = details
                Unit
            }
