/*
 * Handles clicks for three unrelated screens and picks the behaviour by the integer kind, casting
 * target and argument to the types that kind needs. Kind 0 handles a vehicle row from
 * VehicleSelectAdapter and branches on the adapter's mode, which is read at click time: SELECT
 * sets the view model's selectedId and sends SelectVehicleEvent, DELETE asks for confirmation and
 * then calls deleteVehicle, and EDIT records whether the vehicle is the selected one before
 * sending EditVehicleEvent. Kind 1 launches the monthly payment plan screen, and any other kind
 * selects a tab. A kind paired with the wrong target or argument types throws ClassCastException
 * when the view is clicked, not when the listener is built.
 */
package app.checkout.ui2

import android.view.View
import app.ui.binding.SearchTabsBindingBase
import app.checkout3.RideViewModel
import app.account.BaseVehicle
import app.account.formattedTitle
import app.providers2.SealedUiState
import app.dialog5.AlertDialogV2
import app.dialog5.show2
import com.soldevex.feature.searchparking.ui.view.ListingTabView
import app.checkout3.AbstractCheckoutViewModel
import com.soldevex.feature.checkout.ui.activity.MonthlyPaymentPlanActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity

/**
 * Only 0 and 1 have their own branches; every other kind value, negative ones included, goes to
 * the tab branch.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Both casts throw if a kind 0 listener was built with anything other than this
                // adapter and a BaseVehicle.
                val adapter = target as VehicleSelectAdapter
                val vehicle = argument as BaseVehicle
                when (adapter.mode) {
                    RideViewModel.MenuMode.SELECT -> {
                        // The adapter's fragment is nullable, and while it is null the click does
                        // nothing.
                        adapter.fragment?.let {
                            val vehicleId = vehicle.id
                            val vm = it.viewModel
                            // The id is written before the event is sent, so whatever handles
                            // SelectVehicleEvent reads the new selection.
                            vm.selectedId.value = vehicleId
                            vm.send(RideViewModel.RideActions.SelectVehicleEvent)
                        }
                    }
                    RideViewModel.MenuMode.DELETE -> {
                        adapter.fragment?.let {
                            val vehicleId = vehicle.id
                            val vm = it.viewModel
                            // The return exits onClick itself because let is inline. This happens
                            // when the vehicle list is null or no longer holds this id. When a
                            // match is found, the view model's instance is deleted, not the row's
                            // captured object.
                            val match = vm.vehicles.value?.firstOrNull { x -> x.id == vehicleId } ?: return
                            val activityCtx = it.requireContext()
                            // Deletion runs only from the positive button. The negative button has
                            // a null listener, so it just dismisses the dialog.
                            val deleteAction = { vm.deleteVehicle(match) }
                            AlertDialogV2.Builder()
                                .setTitle(2132084663)
                                .setMessage(
                                    activityCtx.getString(
                                        2132084661,
                                        match.formattedTitle(activityCtx)
                                    )
                                )
                                .setPositiveButton(2132085616) { _, _ -> deleteAction() }
                                .setNegativeButton(2132084405, null)
                                .show2(it.requireActivity())
                        }
                    }
                    RideViewModel.MenuMode.EDIT -> {
                        adapter.fragment?.let {
                            val id = vehicle.id
                            val vm = it.viewModel
                            // This flag is true only when the view model's selectedId equals this
                            // id. A null selectedId gives false. It is set before the event so the
                            // edit flow can read it.
                            vm.editingSelectedVehicle = vm.selectedId.value == id
                            vm.send(RideViewModel.RideActions.EditVehicleEvent(id,vm.selectedVehicleName))
                        }
                    }
                }
            }
            1 -> {

                // These bare casts narrow the two vals for the rest of the branch. A type mismatch
                // throws here, before anything is launched.
                target as PreBookCheckoutActivity
                argument as AbstractCheckoutViewModel.MonthlyPaymentPlanState
                // When no plan is selected, selectedPaymentPlanMonthlyInterval is null. Launch
                // options are passed as null.
                target.monthlyPaymentPlanLauncher.launch(
                    MonthlyPaymentPlanActivity.Input(
                    plans = argument.payPeriods,
                    selectedPaymentPlanMonthlyInterval = argument.selectedPlan?.months
                ),null)

            }
            else -> {
                target as ListingTabView
                argument as SearchTabsBindingBase
                // The tab comes from the binding's first tab selector and is paired with
                // IdleState.
                target.selectTab(argument.firstTab.greenSelector, SealedUiState.IdleState)
            }
        }
    }

}
