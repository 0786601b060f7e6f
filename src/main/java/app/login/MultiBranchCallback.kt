/*
 * Dispatches on the branch number fixed at construction, casting both the argument and the stored
 * receiver to the types that branch expects and performing one action. The actions are showing a
 * booking QR dialog, updating a search pin's count text, forwarding an error, binding checkout
 * concession layouts, routing auto-pay navigation commands, or starting a drive-up search from a
 * location. A receiver or argument of the wrong type throws ClassCastException at the cast. Most
 * branches return Unit, while branch 27 returns a Boolean saying whether it handled the command.
 */
package app.login

import advertising.logInfo
import app.camera3.FeatureFlagKey
import app.location.LocationState
import driveup.DriveUpManagerImp
import driveup.search
import logging.AppLogger
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.NavCommand
import app.payment.selection.PaymentSelectionDialog
import app.usermanagement.directions.SelectPaymentTypeDirections
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import app.fragment.showDialogFragment
import app.navigation.handlers.DriverBookingDetailsFragment
import booking.dialogs.BookingQrCodeDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.checkout.ui.view.CheckoutActivity
import app.searchparking.ui3.SearchParkingFragment
import app.searchparking.ui.setSelectedCountText
import androidx.core.view.isVisible
import app.callbacks.ThunkInvoker
import app.checkout.ui2.bind
import app.checkout3.CheckoutViewModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment

/**
 * The branch never changes after construction, so each instance works with only one receiver type.
 */
class MultiBranchCallback(val branch: Int, val receiver: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (branch) {
        // The QR dialog is shown only when the booking has a barcode; a null barcode does nothing
        // and still returns Unit.
        22 -> {
            val booking = p1 as Booking
            val fragment = receiver as DriverBookingDetailsFragment
            val barcode = booking.barcode
            if (barcode != null) {
                fragment.showDialogFragment(
                    BookingQrCodeDialog.newInstance(barcode, booking.barcodeType, booking.accessInstructions),
                    "booking_qr_code_dialog",
                    fragment.parentFragmentManager
                )
            }
            Unit
        }
        25 -> {
            // The nullable cast lets a null count pass straight to setSelectedCountText, whereas
            // the non-null casts in other branches throw on null.
            val count = p1 as Int?
            val fragment = receiver as SearchParkingFragment
            fragment.binding.dropSearchPin.setSelectedCountText(fragment.requireContext(), count)
            Unit
        }
        // p1 must be a non-null Throwable, and handleError receives null as its first argument.
        16 -> { (receiver as CheckoutActivity).dialogHandler.handleError(null, p1 as Throwable); Unit }
        8 -> {
            val state = p1 as CheckoutViewModel.Concession
            val fragment = receiver as PoeCheckoutFragment
            // NoConcession only hides the membership layout and leaves the vehicle layout as it
            // was; the other two cases each hide one layout and bind the other.
            when (state) {
                is CheckoutViewModel.Concession.NoConcession -> fragment.binding.addMembershipLayout.root.isVisible = false
                is CheckoutViewModel.Concession.ApplicableConcession -> {
                    fragment.binding.vehicleLayout.root.isVisible = false
                    fragment.binding.addMembershipLayout.bind(state) { fragment.viewModel.updateMembershipAction() }
                }
                is CheckoutViewModel.Concession.AvailableConcession -> {
                    fragment.binding.addMembershipLayout.root.isVisible = false
                    fragment.binding.vehicleLayout.bind(state) { ThunkInvoker(2, fragment)() }
                }
            }
            Unit
        }
        27 -> {
            val navCommand = p1 as NavCommand
            val fragment = receiver as AutoPaySetupFragment
            // Returns true for the four recognised commands and false for any other NavCommand, so
            // the caller can tell whether the command was consumed.
            when (navCommand) {
                is AutoPaySetupViewModel.Navigation.Back -> { fragment.requireActivity().onBackPressed(); true }
                is AutoPaySetupViewModel.Navigation.AddCard -> {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(2131429306)); true }
                is AutoPaySetupViewModel.Navigation.SelectPaymentType -> {
                    val navController = fragment.findNavController()
                    // The excluded types go to the directions as an array here, and to the dialog
                    // as a list in the next case.
                    val excludedPaymentTypes = fragment.viewModel.excludedPaymentTypes.toTypedArray()
                    navController.navigate(SelectPaymentTypeDirections(excludedPaymentTypes)); true }
                is AutoPaySetupViewModel.Navigation.ShowPaymentMethods -> {
                    val paymentMethodIds = navCommand.paymentMethods.map { it.id }
                    val excludedPaymentTypes = fragment.viewModel.excludedPaymentTypes.toList()
                    val dialog = PaymentSelectionDialog.newInstance(paymentMethodIds, navCommand.selectedId, excludedPaymentTypes, false)
                    // The fragment is set as the dialog's listener before the dialog is shown.
                    dialog.listener = fragment
                    fragment.showDialogFragment(dialog, "select_payment_method_dialog_fragment", fragment.parentFragmentManager)
                    true
                }
                else -> false
            }
        }
        else -> {
            // Every branch value other than 22, 25, 16, 8 and 27 lands here, and a search runs
            // only for a Located state with a non-null latLng.
            val locationState = p1 as LocationState
            if (locationState is LocationState.Located && locationState.latLng != null) {
                logInfo("DriveUpListener", "onLastLatLng")
                val manager = receiver as DriveUpManagerImp
                // The config value must be a Number and is truncated through Long to Int, so
                // 1500.7 gives a radius of 1500.
                val radius = (manager.remoteConfig.get(FeatureFlagKey(300L, "nearby_search_radius")) as Number).toLong().toInt()
                // Results go to onDriveUpsFound, and any exception from starting the search is
                // logged rather than thrown, so Unit is still returned.
                try {
                    manager.driveUpSearcher.search(null, locationState.latLng, radius, false, onResult = { manager.onDriveUpsFound(it) })
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            Unit
        }
    }
}
