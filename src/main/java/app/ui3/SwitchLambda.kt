/*
 * Runs one of five UI callbacks picked by kind, casting the argument and the target to the types
 * each case needs. Kind 2 sets up the checkout screen, and kind 5 reacts to vehicle-selection
 * requests. Kind 3 closes a dialog on an empty request, kind 1 shows a bottom sheet, and any other
 * kind forwards an error. Kinds 5 and 3 return whether they handled the request; the others return
 * Unit.
 */
package app.ui3

import app.ui6.ErrorDialogController
import app.activityresult.BaseCheckoutActivity
import app.ui.binding.InflatedItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.activityresult.MultiActionClickListener2
import app.activityresult.ActionRouter
import android.os.Bundle
import app.checkout3.RideViewModel
import app.payment.selection.SelectVehicleDialog
import app.requests.Request
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import app.ui.binding.ResultsBinding
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import app.dialog3.BaseDialogFragment
import com.soldevex.jp.R

class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            2 -> {
                arg1 as PreBookCheckoutModel

                target as PoaCheckoutActivity

                target
                    .setupUi()

                // The app bar is only changed when summary data is missing; otherwise it stays as
                // setupUi left it.
                if (arg1.summaryData
                        == null
                ) {

                    (target
                            .binding
                            as ResultsBinding)
                        .appBar.isEnabled =
                        true
                }

                Unit
            }
            5 -> {
                val arg1 = arg1 as Request

                val vehicleSelectionDialogFragment =
                    target as SelectVehicleDialog

                // A recognized request returns true to show it was consumed, and any other request
                // returns false.
                when (arg1) {
                    is RideViewModel.RideActions.ActionCallback -> {
                        // Request code 701 marks the add-vehicle result when it comes back to this
                        // dialog.
                        vehicleSelectionDialogFragment.startActivityForResult(
                            UserManagementActivity.IntentFactory
                                .createAddVehicleIntent(vehicleSelectionDialogFragment
                                    .requireActivity(),
                                    vehicleSelectionDialogFragment
                                    .viewModel.countryCode
                                )
                        , 701)

                        true
                    }
                    is RideViewModel.RideActions.SelectVehicleEvent -> {
                        val listener = vehicleSelectionDialogFragment
                            .listener

                        if (listener
                            != null
                        ) {

                            // A null selected vehicle id is passed as -1.
                            listener
                                .onVehicleSelected(vehicleSelectionDialogFragment
                                    .viewModel
                                    .selectedVehicleId.value
                                        ?: -1)

                        } else {
                            // Without a listener, the outcome goes back through sendResult(true)
                            // instead.
                            vehicleSelectionDialogFragment
                                .sendResult(true)
                        }

                        // The dialog is dismissed after either path.
                        vehicleSelectionDialogFragment.dismiss()

                        true
                    }
                    is RideViewModel.RideActions.EditVehicleEvent -> {
                        val activity = vehicleSelectionDialogFragment
                            .requireActivity()

                        // These keys hand the vehicle to edit and the country code to the
                        // edit-vehicle navigation graph, and request code 702 keeps this result
                        // apart from the add flow's 701.
                        val bundle = Bundle()

                        bundle.putInt("vehicleIdToEdit",
                            arg1.id
                        )

                        bundle.putString("countryCode",
                            vehicleSelectionDialogFragment.viewModel.countryCode
                        )

                        vehicleSelectionDialogFragment.startActivityForResult(
                            UserManagementActivity.IntentFactory
                                .createNavGraphIntent(activity,
                                    R.navigation.edit_vehicle_navigation_graph,
                                    bundle
                                )
                        , 702)

                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            3 -> {
                target as BaseDialogFragment

                val navCommand = arg1 as Request

                if (navCommand is Request.EmptyRequest) {

                    // If dismissing throws, the hosting activity's back press is used instead;
                    // with no activity attached, nothing happens.
                    try {
                        target.dismiss()

                    } catch (e: Exception) {

                        target
                            .activity
                            ?.onBackPressed()
                    }

                    true
                } else {
                    false
                }
            }
            1 -> {
                val activity = target as BaseCheckoutActivity<*, *>

                // The router gets kind 0 and this activity, and the continue button's listener
                // wraps it with kind 2.
                val actionRouter = ActionRouter(0, activity)

                val bottomSheetBinding = InflatedItemBinding
                    .inflate(activity
                        .layoutInflater)

                val dialog = BottomSheetDialog(activity)

                dialog.setContentView(bottomSheetBinding.rootLayout)

                bottomSheetBinding
                    .subtitleText
                    .setText(R.string.bottom_sheet_subtitle)

                bottomSheetBinding
                    .titleText
                    .setText(R.string.bottom_sheet_title)

                val actionButton = bottomSheetBinding.actionButton

                actionButton.setText(R.string.bottom_sheet_action_continue)

                actionButton.setOnClickListener(MultiActionClickListener2(
                    2,
                    actionRouter
                )
                )

                // A non-cancelable sheet ignores back presses and outside taps, so the continue
                // button is the way forward.
                dialog.setCancelable(false)

                dialog
                    .show()

                Unit
            }
            else -> {
                arg1 as Throwable

                // With a null controller, the error is dropped without any handling.
                target as ErrorDialogController?

                target
                    ?.handleError(null, arg1)

                Unit
            }
        }
    }
}
