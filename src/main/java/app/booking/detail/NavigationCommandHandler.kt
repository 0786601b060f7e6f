package app.booking.detail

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
import app.booking.ui.NavCommand
import dialoghost.DialogFragments
import app.dialog5.AlertDialog2
import app.dialog5.SheetDialog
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
import app.usermanagement.viewmodel.SearchVehicleModelsCoroutine
import app.usermanagement.viewmodel.VehicleSearchViewModel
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
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import kotlin.collections.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.FragmentActivity
import android.content.Intent

/**
 * The handler runs one of nine callbacks chosen by kind, and target's type depends on kind. Each
 * branch casts p and target, so a kind paired with the wrong target or argument throws
 * ClassCastException.
 */
class NavigationCommandHandler(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    /**
     * Coroutine objects are cast to the suspend lambda type launch expects, and the compiler
     * cannot check those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val query = p as PaymentAction
                val fragment = target as InsuranceFormFragment
                if (query.isStripe()) {
                    // The Stripe instance is created lazily with the configured publishable key
                    // and stored on the fragment, so later actions reuse it. PaymentConfiguration
                    // must already be initialised, or getInstance throws.
                    val activityContext = (fragment.stripe ?: Stripe(
                        fragment.requireContext(),
                        PaymentConfiguration.getInstance(fragment.requireContext()).publishableKey
                    ).also { fragment.stripe = it })
                    activityContext.handleNextActionForPayment(
                        fragment,
                        query.payload
                    )
                } else {
                    // The continuation is stored before the coroutine is launched, so it is
                    // already in place when the coroutine runs.
                    fragment.pendingPaymentAction = InsuranceThreeDsContinuation(
                        12,
                        fragment,
                        query
                    )
                    // Running on lifecycleScope cancels the payment work when the fragment is
                    // destroyed.
                    fragment.lifecycleScope.launch(
                        block = InsurancePaymentCoroutine(fragment, query, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            1 -> {
                // Handles the booking screen's navigation commands; unknown ones are reported as unhandled
                val query = p as NavCommand
                val fragment = target as BookingTabListener
                // Returning true marks the command as handled. The else branch returns false so
                // other handlers can take it.
                when (query) {
                    is BookingNavigation.Command.LeaveReview -> {
                        val activityContext = fragment.requireActivity()
                        // Request code 2 identifies the review result when it comes back to the
                        // fragment.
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
                        val intent = Intent(activityContext, ExtendCheckoutActivity::class.java)
                        intent.putExtra("EXTRA_FORM_MODEL", query.formModel)
                        // Request code 3 identifies the extension result. The extra key must match
                        // the one the receiving activity reads.
                        fragment.startActivityForResult(intent, 3)
                    }
                    is BookingNavigation.Command.OpenWebView -> {
                        val activityContext = fragment.requireActivity()
                        fragment.startActivity(WebViewActivity.newIntent(activityContext, null))
                    }
                    is BookingNavigation.Command.OpenBooking -> {
                        val activityContext = fragment.requireActivity()
                        val action = DriverBookingDetailsActivity.newIntent(
                            activityContext, query.bookingId, query.mode
                        )
                        fragment.startActivity(action)
                    }
                    is BookingNavigation.Command.EditBooking -> {
                        val request = EditBookingRequest(query.bookingModel, true)
                        fragment.editBookingLauncher.launch(request, null)
                    }
                    is BookingNavigation.Command.CancelReservation -> {
                        val dialog = CancelReservationDialog.newInstance(
                            query.message,
                            query.reservationId,
                            query.cancellationFee,
                            fragment
                        )
                        // The target fragment lets the dialog send its result back to this
                        // fragment.
                        dialog.setTargetFragment(fragment, 0)
                        DialogFragments.show(
                            fragment,
                            dialog,
                            "cancel_reservation_dialog",
                            fragment.parentFragmentManager
                        )
                    }
                    is BookingNavigation.Command.SelectVehicle -> {
                        // Nothing is shown until the booking is loaded, but the command still
                        // counts as handled.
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
                        if (fragment.viewModel.booking.value != null) {
                            fragment.startActivity(
                                WebViewActivity.newUrlIntent(fragment.requireActivity(), fragment.viewModel.bookingWebUrl())
                            )
                        }
                    }
                    is BookingNavigation.Command.CheckVehicle -> {
                        // The value is read once, so the null check and the dialog see the same
                        // booking.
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
                        fragment.messagePresenter.show(
                            MessageDialogs.fromMessage(query.message, fragment.jpTextFactory, CapturedLambda(26, fragment))
                        )
                    }
                    is ActiveBookingNavigation.Command.Refresh -> {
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
                        fragment.zendesk.client.openChat()
                    }
                    is LocationNavigation.Command.RequestLocation -> {
                        fragment.locationManager.requestLocation(
                            fragment.requireActivity(),
                            FragmentLambdas(21, fragment)
                        )
                    }
                    is BookingNavigation.Command.ShowImages -> {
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
                        // Only the ids of usable methods are passed, so unusable methods never
                        // appear in the dialog.
                        val paymentMethodIds = query.paymentOptions.usablePaymentMethods.map { it.id }
                        val dialog = SelectPaymentMethodDialog.newInstance(
                            paymentMethodIds,
                            query.selectedPaymentMethodId,
                            query.price,
                            allowAddNew = query.allowAddNew,
                            paymentProvider = query.paymentProvider
                        )
                        dialog.listener = PaymentMethodSelectedListener(fragment)
                        dialog.show(fragment.parentFragmentManager, "select_payment_method_dialog_fragment")
                    }
                    is BookingNavigation.Command.ShowOptions -> {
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
                        fragment.startActivity(UserManagementActivity.newIntent(activityContext, query.screen, null, null))
                    }
                    is BookingNavigation.Command.ShowListing -> {
                        fragment.startActivity(
                            ListingDetailsActivity.newIntent(fragment.requireContext(), query.listingId)
                        )
                    }
                    else -> return false
                }
                return true
            }
            // Vehicles match on id alone, so two instances with the same id but different fields
            // are treated as equal.
            2 -> {
                val query = p as Vehicle
                val vehicle = target as Vehicle
                return query.id == vehicle.id
            }
            3 -> {
                val typedObj = p as String?
                val fragment = target as MainActivity
                // A null, empty or whitespace-only message shows no dialog.
                if (typedObj != null && typedObj.count() > 0 && !typedObj.isBlank()) {
                    val f = fragment.messagePresenter
                    with(AlertDialog2.Builder()) {
                        titleRes = 2132082830
                        message = typedObj
                        negativeButtonRes = 2132084428
                        onNegativeHandler = null
                        f.show(this)
                    }
                }
                return Unit
            }
            4 -> {
                val query = p as String?
                val fragment = target as AddEmailFragment
                val t = fragment.viewModel.email.value
                // Validity comes from the view model's email value, not from p. A null email
                // counts as invalid.
                val isValid = t != null && PhoneNumberValidator.isValid(t)
                val s = fragment.binding
                s.btnAddEmail.setFabTint(isValid)
                return Unit
            }
            5 -> {
                val typedObj = p as RegistrationConfig?
                val fragment = target as RegisterUserFragment
                val sendFieldCommand = fragment.binding
                // A null config hides the login link but still uses the full-registration title
                // and description.
                val showBody = typedObj != null && !typedObj.isPartialAccountRegistration
                val visibility = if (showBody) 0 /* View.VISIBLE */ else 8 /* View.GONE */

                sendFieldCommand.txtLogin.visibility = visibility

                val text = if (typedObj != null && typedObj.isPartialAccountRegistration) {
                    fragment.getString(2132084741)
                } else {
                    fragment.getString(2132084740)
                }
                sendFieldCommand.toolbar.title = text

                val text2 = if (typedObj != null && typedObj.isPartialAccountRegistration) {
                    fragment.getString(2132084728)
                } else {
                    fragment.getString(2132084730)
                }
                sendFieldCommand.txtDescription.text = text2
                return Unit
            }
            6 -> {
                val typedObj = p as NavCommand
                // Only ShowOptionsDialog is handled here. target must be a FragmentActivity for
                // the sheet to open.
                if (typedObj is SheetDialog.DialogAction.ShowOptionsDialog) {
                    SheetDialog(target as FragmentActivity, typedObj.options).show()
                    return true
                }
                return false
            }
            7 -> {
                val typedObj = p as String?
                val vvm = target as VehicleSearchViewModel
                // The previous search is cancelled before every branch, so an earlier query's job
                // never keeps running after the input changes.
                vvm.searchJob?.cancel(null)
                // Input is trimmed before the length check, so " abc " becomes "abc" (length 3)
                // and searches, while " ab " becomes "ab" (length 2) and does not.
                val query = typedObj?.trim()
                // Searching starts at three characters; shorter input only stops loading
                if (query != null && query.length >= 3) {
                    // If the state is still null, it stays null and only the job is started.
                    vvm.uiState.value = vvm.uiState.value?.withLoading(true)
                    vvm.searchJob =
                        vvm.viewModelScope.launch(
                            block = SearchVehicleModelsCoroutine(
                                vvm,
                                query,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                } else if (query != null && query.isNotEmpty()) {
                    // With one or two characters, loading is cleared but existing results are
                    // kept.
                    vvm.uiState.value = vvm.uiState.value?.withLoading(false)
                } else {
                    // Null or empty input resets the state to an empty, non-loading result. A null
                    // state stays null.
                    vvm.uiState.value = if (vvm.uiState.value != null) VehicleSearchViewModel.VehicleSearchUiState(
                        false,
                        emptyList()
                    ) else null
                }
                return Unit
            }
            else -> {
                // p must be a Float even though its value is unused. The result is true only when
                // EndToStart is not among the allowed directions.
                p as Float
                val state = target as RevealState
                return !state.directions.contains(RevealDirection.EndToStart)
            }
        }
    }
}
