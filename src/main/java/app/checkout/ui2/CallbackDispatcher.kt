/*
 * Routes a single callback value to one of several screen actions, picked by the integer kind
 * given at construction. Each branch casts both the value and the stored target to the types that
 * branch expects, then acts on the target's views, dialogs or launched activities. Kinds 5 and 24
 * return a Boolean that tells whether the request was handled. Kinds 1 and 12, and every other
 * kind, return Unit. The class keeps no state beyond its two constructor fields.
 */
package app.checkout.ui2

import app.bookingcallbacks.BookingsDialogCallback
import app.ui.layout.setupDateValues
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import app.ui.dispatch.BookingsListViewModel.BookingsListEvent.OpenReBookCheckoutForPreBook
import app.ui.dispatch.BookingsListViewModel.BookingsListEvent.SearchNearPastBookingListing
import app.ui.dispatch.BookingsListViewModel.BookingsListEvent.ShowBookingDetails
import app.ui.dispatch.BookingsListViewModel.BookingsListEvent.ShowFleetBookingDetails
import app.booking.detail.BookingsFragment
import app.requests.Request
import app.checkout3.CheckoutViewModel.Outcome
import app.checkout3.PaymentSelectionViewModel.Event.Items as Add
import app.payment.selection.PaymentSelectionDialog
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import checkout.model2.CheckoutContractModel
import app.dialog5.SingleOptionDialog
import app.fragment.showDialogFragment
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** Runs one of several callbacks, selected by [kind], against [target]. */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Both casts in a branch must match its kind, or invoke throws ClassCastException before any
     * UI work runs.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            // Only the first element in the set's iteration order is read. An empty set causes no
            // scroll.
            val options = value as Set<Outcome>
            val paymentMethodCheckoutActivity = target as PreBookCheckoutActivity
            val binding = paymentMethodCheckoutActivity.binding
            if (options.isNotEmpty()) {
                when (options.first()) {
                    Outcome.Completed -> {
                        // Scrolls vertically so the payment field's top edge lines up with the top
                        // of the scroll view. The horizontal offset stays at 0.
                        binding.scrollView.smoothScrollTo(0, binding.paymentCheckoutField.root.top)
                    }
                    Outcome.Cancelled -> {
                        binding.scrollView.smoothScrollTo(0, binding.vehicleCheckoutField.root.top)
                    }
                }
            }
            Unit
        }
        5 -> {
            val action = value as Request
            val paymentProviderSelectionDialogFragment = target as PaymentSelectionDialog
            // Add is handled and returns true. Any other request returns false.
            if (action is Add) {
                val requireActivity = paymentProviderSelectionDialogFragment.requireActivity()
                // Only the entries that are PaymentType are kept and passed to the card intent.
                val paymentMethods = paymentProviderSelectionDialogFragment.viewModel.excludedPaymentTypes.filterIsInstance<PaymentType>()
                val arguments = paymentProviderSelectionDialogFragment.arguments
                val isFromCheckout = arguments != null && arguments.getBoolean("extra_is_from_checkout", false)
                val arguments2 = paymentProviderSelectionDialogFragment.arguments
                val isStripe = arguments2 != null && arguments2.getBoolean("extra_is_stripe", false)
                val arguments3 = paymentProviderSelectionDialogFragment.arguments
                val paymentMethod = arguments3?.getParcelable<PaymentProvider>("extra_payment_provider")
                // The card screen's result returns to this dialog fragment with request code 711.
                paymentProviderSelectionDialogFragment.startActivityForResult(UserManagementActivity.IntentFactory.createPaymentCardIntent(requireActivity, paymentMethods, isFromCheckout, isStripe, paymentMethod), 711)
                true
            } else {
                false
            }
        }
        12 -> {
            val dateDisplayedValues = value as Array<String>
            val dailyDateTimePickerFragment = target as DailyDateTimePickerFragment
            val binding = dailyDateTimePickerFragment.binding()
            val datePicker = binding.datePicker
            val binding2 = dailyDateTimePickerFragment.binding()
            // The displayed date strings are applied to the date picker, which is tied to the time
            // picker and the fragment's view model.
            datePicker.setupDateValues(
                dateDisplayedValues, binding2.timePicker,
                dailyDateTimePickerFragment.viewModel()
            )
            Unit
        }

        24 -> {
            val action = value as Request
            val fragment = target as BookingsFragment
            if (action is ShowBookingDetails) {
                val activity = fragment.requireActivity()
                // Driver bookings open for a result with request code 1. Fleet bookings below use
                // a plain startActivity, so no result comes back.
                fragment.startActivityForResult(DriverBookingDetailsActivity.IntentFactory.createIntent(activity, action.booking), 1)
                true
            } else if (action is ShowFleetBookingDetails) {
                val context = fragment.requireContext()
                fragment.startActivity(EvBookingDetailActivity.IntentFactory.createIntent(context, action.booking))
                true
            } else if (action is OpenReBookCheckoutForPreBook) {
                // The re-book checkout receives the form model with the flag set to true, and it
                // launches with no launch options.
                fragment.checkoutLauncher.launch(
                    CheckoutContractModel(action.formModel, true),
                    null
                )
                true
            } else if (action is SearchNearPastBookingListing) {
                val context = fragment.requireContext()
                val title = action.title
                // The dialog gets its own callback of kind 10, which holds the fragment and this
                // action. It is shown through the parent fragment manager under the tag
                // single_option_dialog.
                fragment.showDialogFragment(SingleOptionDialog.newInstance(context, title, BookingsDialogCallback(10, fragment, action)), "single_option_dialog", fragment.parentFragmentManager)
                true
            } else {
                false
            }
        }

        else -> {
            // Reached for any kind other than 1, 5, 12 or 24. The value must be a Booking, but the
            // styling reads only the activity's binding.
            value as Booking
            val activity = target as LeaveReviewActivity
            activity.applyRatingBackground(activity.binding)
            Unit
        }
    }
}
