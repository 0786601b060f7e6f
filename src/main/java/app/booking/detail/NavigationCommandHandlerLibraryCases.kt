// Cases of the R8-merged NavigationCommandHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import activebooking.ActiveBookingNavigation
import activebooking.CommandLambdas
import activebooking.FragmentLambdas
import app.navigation.handlers.BookingTabListener
import bookingdetails.PaymentMethodSelectedListener
import bookingdetails.VehicleSelectedListener
import bookingnav.BookingNavigation
import bookingnav.LocationNavigation
import app.booking.detail.InsuranceThreeDsContinuation
import cancellation.CancelReservationDialog
import dialoghost.DialogFragments
import app.dialog5.AlertDialogV2
import app.dialog5.SingleOptionDialog
import editbooking.EditBookingRequest
import lambdas.CapturedLambda
import messages.MessageDialogs
import reveal.RevealDirection
import app.driveup2.RevealState
import selection.SelectPaymentMethodDialog
import app.payment.selection.SelectVehicleDialog
import support.SupportNavigation
import app.cardscan.PhoneNumberValidator
import vehiclecheck.NavigationCheckVehicleDialog
import widgets.setFabTint
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.StreetViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.data.model.PaymentAction
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import kotlin.collections.ArrayList
import androidx.lifecycle.lifecycleScope
import android.content.Intent
            /**
             * Receives a payment action for the insurance form. A Stripe action is passed to the
             * Stripe SDK. Any other action is stored on the fragment as a pending continuation and
             * then handled by a coroutine. This case returns Unit, while the navigation and
             * predicate cases below return a Boolean.
             */
            0 -> {
                val query = p as PaymentAction
                val fragment = target as InsuranceFormFragment
                if (query.isStripe()) {
                    // The Stripe client is built on first use from the publishable key in
                    // PaymentConfiguration and stored in fragment.stripe, so later actions reuse
                    // it. PaymentConfiguration has to be initialised before this point for
                    // getInstance to return a key.
                    val activityContext = (fragment.stripe ?: Stripe(
                        fragment.requireContext(),
                        PaymentConfiguration.getInstance(fragment.requireContext()).publishableKey
                    ).also { fragment.stripe = it })
                    // The Stripe SDK carries out the action's next step, such as a card
                    // authentication, from its payload, with the fragment as host.
                    activityContext.handleNextActionForPayment(
                        fragment,
                        query.payload
                    )
                } else {
                    // The continuation is stored on the fragment before the coroutine is launched,
                    // so it is already in place when that coroutine first runs.
                    fragment.pendingPaymentAction = InsuranceThreeDsContinuation(
                        12,
                        fragment,
                        query
                    )
                    // The payment coroutine runs in the fragment's lifecycleScope, so it is
                    // cancelled when the fragment is destroyed. InsurancePaymentCoroutine is cast
                    // to the suspend block type that launch takes.
                    fragment.lifecycleScope.launch(
                        block = InsurancePaymentCoroutine(fragment, query, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            1 -> {
                // Handles the booking screen's navigation commands; unknown ones are reported as unhandled
                val query = p as NavCommand
                // The target is the booking screen's fragment. Every matched command returns true,
                // even a command whose guard found no loaded booking and did nothing, so the
                // caller treats it as handled. Only a command matched by none of the branches
                // returns false.
                val fragment = target as BookingTabListener
                when (query) {
                    is BookingNavigation.Command.LeaveReview -> {
                        val activityContext = fragment.requireActivity()
                        // Request code 2 brings the review screen's result back through the
                        // fragment's onActivityResult.
                        fragment.startActivityForResult(
                            LeaveReviewActivity.newIntent(activityContext, query.bookingId, query.reviewData),
                            2
                        )
                    }
                    is BookingNavigation.Command.FinishScreen -> {
                        (fragment.requireActivity() as DriverBookingDetailsActivity).finishScreen()
                    }
                    is BookingNavigation.Command.ExtendBooking -> {
                        val activityContext = fragment.requireActivity()
                        // The form model is put under the extra key EXTRA_FORM_MODEL. Request code
                        // 3 keeps this result apart from the review's code 2 in onActivityResult.
                        val intent = Intent(activityContext, ExtendCheckoutActivity::class.java)
                        intent.putExtra("EXTRA_FORM_MODEL", query.formModel)
                        fragment.startActivityForResult(intent, 3)
                    }
                    is BookingNavigation.Command.OpenWebView -> {
                        val activityContext = fragment.requireActivity()
                        // The web view is opened with null as its second argument, so no address
                        // comes from the command.
                        fragment.startActivity(WebViewActivity.newIntent(activityContext, null))
                    }
                    is BookingNavigation.Command.OpenBooking -> {
                        val activityContext = fragment.requireActivity()
                        // The booking is opened with a plain startActivity, so no result comes
                        // back to this fragment, unlike the review and extend screens.
                        val action = DriverBookingDetailsActivity.newIntent(
                            activityContext, query.bookingId, query.mode
                        )
                        fragment.startActivity(action)
                    }
                    is BookingNavigation.Command.EditBooking -> {
                        // Editing goes through the fragment's activity-result launcher instead of
                        // a request code. The booking model is wrapped with true as the request's
                        // second field.
                        val request = EditBookingRequest(query.bookingModel, true)
                        fragment.editBookingLauncher.launch(request, null)
                    }
                    is BookingNavigation.Command.CancelReservation -> {
                        // The fragment is given to the dialog twice: as a newInstance argument and
                        // as its target fragment with request code 0. The dialog is then shown in
                        // the parent fragment manager under its tag.
                        val dialog = CancelReservationDialog.newInstance(
                            query.message,
                            query.reservationId,
                            query.cancellationFee,
                            fragment
                        )
                        dialog.setTargetFragment(fragment, 0)
                        DialogFragments.show(
                            fragment,
                            dialog,
                            "cancel_reservation_dialog",
                            fragment.parentFragmentManager
                        )
                    }
                    is BookingNavigation.Command.SelectVehicle -> {
                        // Vehicle choice is offered only once the booking has loaded. The chosen
                        // vehicle reaches the fragment through VehicleSelectedListener.
                        if (fragment.viewModel.booking.value != null) {
                            val dialog = SelectVehicleDialog.newInstance(
                                query.vehicles,
                                query.selectedVehicleId,
                                query.allowNewVehicle
                            )
                            dialog.listener = VehicleSelectedListener(fragment)
                            DialogFragments.show(
                                fragment,
                                dialog,
                                "select_vehicle_dialog_fragment",
                                fragment.parentFragmentManager
                            )
                        }
                    }
                    is BookingNavigation.Command.OpenBookingPage -> {
                        // The page address comes from the view model's bookingWebUrl, so the page
                        // opens only when a booking is loaded.
                        if (fragment.viewModel.booking.value != null) {
                            fragment.startActivity(
                                WebViewActivity.newUrlIntent(fragment.requireActivity(), fragment.viewModel.bookingWebUrl())
                            )
                        }
                    }
                    is BookingNavigation.Command.CheckVehicle -> {
                        // The booking is read once into a local, so the value that is checked for
                        // null is the same one the dialog receives.
                        val booking = fragment.viewModel.booking.value
                        if (booking != null) {
                            val dialog = NavigationCheckVehicleDialog.newInstance(booking, fragment)
                            dialog.setTargetFragment(fragment, 0)
                            DialogFragments.show(
                                fragment,
                                dialog,
                                "navigation_check_vehicle_dialog",
                                fragment.parentFragmentManager
                            )
                        }
                    }
                    is BookingNavigation.Command.ShowMessage -> {
                        // The message dialog is built from the command's message with the
                        // fragment's text factory; CapturedLambda holds the fragment for the
                        // dialog's callback.
                        fragment.messagePresenter.show(
                            MessageDialogs.fromMessage(query.message, fragment.jpTextFactory, CapturedLambda(26, fragment))
                        )
                    }
                    is ActiveBookingNavigation.Command.Refresh -> {
                        // A refresh is left to the view model; no screen opens.
                        fragment.viewModel.refresh()
                    }
                    is ActiveBookingNavigation.Command.FinishScreen -> {
                        (fragment.requireActivity() as DriverBookingDetailsActivity).finishScreen()
                    }
                    is ActiveBookingNavigation.Command.OpenBookingPage -> {
                        if (fragment.viewModel.booking.value != null) {
                            fragment.startActivity(
                                WebViewActivity.newUrlIntent(fragment.requireActivity(), fragment.viewModel.bookingWebUrl())
                            )
                        }
                    }
                    is ActiveBookingNavigation.Command.ContactSupport,
                    is SupportNavigation.Command.OpenChat -> {
                        // Both the contact-support command and the support chat command open the
                        // same chat client.
                        fragment.zendesk.client.openChat()
                    }
                    is LocationNavigation.Command.RequestLocation -> {
                        // Location is requested from the hosting activity, and the outcome comes
                        // back to the fragment through the FragmentLambdas callback.
                        fragment.locationManager.requestLocation(
                            fragment.requireActivity(),
                            FragmentLambdas(21, fragment)
                        )
                    }
                    is BookingNavigation.Command.ShowImages -> {
                        // The command's images are copied into a new ArrayList, so the intent gets
                        // its own list, opened at the command's position.
                        val activityContext = fragment.requireActivity()
                        fragment.startActivity(
                            ImagePagerActivity.newIntent(activityContext, ArrayList(query.images), query.position)
                        )
                    }
                    is BookingNavigation.Command.ShowStreetView -> {
                        val activityContext = fragment.requireActivity()
                        fragment.startActivity(StreetViewActivity.newIntent(activityContext, query.location))
                    }
                    is BookingNavigation.Command.SelectPaymentMethod -> {
                        // Only the ids of the usable payment methods go to the dialog. For
                        // example, usable methods with ids 4 and 9 give [4, 9]. The selected id,
                        // price, add-new flag and provider are passed unchanged.
                        val paymentMethodIds = query.paymentOptions.usablePaymentMethods.map { it.id }
                        val dialog = SelectPaymentMethodDialog.newInstance(
                            paymentMethodIds,
                            query.selectedPaymentMethodId,
                            query.price,
                            allowAddNew = query.allowAddNew,
                            paymentProvider = query.paymentProvider
                        )
                        dialog.listener = PaymentMethodSelectedListener(fragment)
                        // This dialog is shown directly through the parent fragment manager rather
                        // than through DialogFragments.show, as the other dialogs here are.
                        dialog.show(fragment.parentFragmentManager, "select_payment_method_dialog_fragment")
                    }
                    is BookingNavigation.Command.ShowOptions -> {
                        // The chosen option goes back through CommandLambdas, which captures both
                        // the fragment and the command.
                        DialogFragments.show(
                            fragment,
                            SingleOptionDialog.newInstance(
                                fragment.requireContext(),
                                query.title,
                                CommandLambdas(12, fragment, query)
                            ),
                            "single_option_dialog",
                            fragment.parentFragmentManager
                        )
                    }
                    is BookingNavigation.Command.OpenUserManagement -> {
                        val activityContext = fragment.requireActivity()
                        // User management opens on the command's screen, with null for the last
                        // two arguments.
                        fragment.startActivity(UserManagementActivity.newIntent(activityContext, query.screen, null, null))
                    }
                    is BookingNavigation.Command.ShowListing -> {
                        // The listing screen is built from requireContext rather than
                        // requireActivity, with the command's listing id.
                        fragment.startActivity(
                            ListingDetailsActivity.newIntent(fragment.requireContext(), query.listingId)
                        )
                    }
                    else -> return false
                }
                return true
            }
            /**
             * This case is an equality test by id only: ids 7 and 7 give true even when the
             * vehicles' other fields differ, and ids 7 and 8 give false.
             */
            2 -> {
                val query = p as Vehicle
                val vehicle = target as Vehicle
                return query.id == vehicle.id
            }
            else -> {
                // The Float argument is cast but never read. The result is true unless the reveal
                // state's directions include EndToStart: {StartToEnd} gives true, while
                // {StartToEnd, EndToStart} or {EndToStart} gives false.
                p as Float
                val state = target as RevealState
                return !state.directions.contains(RevealDirection.EndToStart)
            }
