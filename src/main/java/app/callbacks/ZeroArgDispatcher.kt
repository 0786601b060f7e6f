/*
 * Handles a no-argument callback by kind. Kind 4 runs the checkout button logic of a
 * PoeCheckoutFragment's view model, and every other kind asks a PlaceDetailFragment's location
 * manager for permissions. The checkout path tries its cases in a fixed order: free parking still
 * valid, then a ready submission, then a summary error, and otherwise it marks the invalid vehicle
 * and payment fields. Whichever case applies, activeMethods is first cleared, and only the last
 * case fills it again.
 */
package app.callbacks

import app.searchparking.ui3.PlaceDetailFragment
import app.checkout3.CheckoutViewModel
import app.checkout3.PoeCheckoutViewModel
import app.dialog5.AlertDialogV2
import app.dialog5.negativeButton
import app.viewstate.Event
import app.viewstate.showDialog
import com.soldevex.feature.checkout.data.model.isParkingCurrentlyWithinValidationUntil
import com.soldevex.feature.checkout.data.model.submissionModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.networkutil.exceptions.ApiException

/**
 * Dispatches a zero-argument call to the target by kind.
 */
class ZeroArgDispatcher(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            4 -> {
                val vm = (target as PoeCheckoutFragment).viewModel
                // Nothing happens while processing is true; a false or null value lets the tap
                // through.
                if (vm.isProcessing.value != true) {
                    val formModel = vm.checkoutSummary
                    val listingModel = vm.listingFieldViewModel
                    val submission = formModel.value?.submissionModel(listingModel.listing.value)
                    val summaryError = formModel.value?.summaryError
                    vm.activeMethods.value = LinkedHashSet()
                    if (isParkingCurrentlyWithinValidationUntil(formModel.value)) {
                        val vehicleValidation = formModel.value?.summaryData
                            ?.validation?.data?.getOrNull(0)
                        vm.delegateEvents.value = Event(
                            PoeCheckoutViewModel.ViewAction.ShowFreeParkingUntilDialog(vehicleValidation!!)
                        )
                    } else if (submission != null) {
                        val listing = listingModel.listing.value
                        // Checkout proceeds directly only when the listing exists and accepts both
                        // late pay and pay anytime; otherwise the user must first confirm in a
                        // dialog.
                        val paymentIntentsBottomSheetEnabled =
                            listing != null && listing.acceptsLatePay &&
                                listingModel.listing.value?.acceptsPayAnytime == true
                        if (paymentIntentsBottomSheetEnabled) {
                            vm.proceedToCheckout(submission)
                        } else {
                            val builder = AlertDialogV2.Builder()
                            builder.titleRes = 2132084461
                            builder.messageRes = 2132084460
                            builder.positiveButtonRes = 2132084459
                            // The dialog's positive button proceeds with the same submission, and
                            // its negative button has no action.
                            builder.positiveAction = { vm.proceedToCheckout(submission) }
                            builder.negativeButton(2132083059, null)
                            vm.showDialog(builder)
                        }
                    } else if (summaryError != null) {
                        // The summary error is wrapped in an ApiException and handled as the
                        // checkout's errors are.
                        vm.handleError(ApiException(summaryError))
                    } else {
                        val vehicleFieldViewModel = vm.vehicleFieldViewModel
                        // A null state counts as invalid because of the == true comparison, and
                        // the same holds for the payment state.
                        val isSelectedVehicleValid =
                            vehicleFieldViewModel.stateLiveData.value?.isValid(
                                vehicleFieldViewModel.shouldPromptVehicle,
                            ) == true
                        val paymentFieldViewModel = vm.paymentFieldViewModel
                        val isPaymentValid =
                            paymentFieldViewModel.paymentState.value?.isValid() == true

                        // mutableSetOf keeps insertion order, so with both fields invalid the set
                        // holds Cancelled then Completed; with both fields valid it stays empty.
                        val events = mutableSetOf<CheckoutViewModel.Outcome>()
                        if (!isSelectedVehicleValid) {
                            val stateLiveData = vehicleFieldViewModel.stateLiveData
                            // error makes the field show its failed state. A null state
                            // stays null.
                            stateLiveData.value = stateLiveData.value?.copy(error = true)
                            events.add(CheckoutViewModel.Outcome.Cancelled)
                        }
                        if (!isPaymentValid) {
                            val paymentState = paymentFieldViewModel.paymentState
                            paymentState.value = paymentState.value?.copy(error = true)
                            events.add(CheckoutViewModel.Outcome.Completed)
                        }

                        // Publishing the set replaces the empty set written earlier in this call.
                        vm.activeMethods.value = events
                    }
                }
                Unit
            }
            else -> {
                // Any kind other than 4 treats the target as a PlaceDetailFragment;
                // requireActivity throws if the fragment is not attached to an activity.
                val fragment = target as PlaceDetailFragment
                val locationManager = fragment.locationManager
                locationManager.requestPermissions(fragment.requireActivity(), null)
                Unit
            }
        }
    }
}
