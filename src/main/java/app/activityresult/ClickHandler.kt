/*
 * Handles clicks for three kinds of target. Kind 1 dismisses the duration dialog, and kind 5 shows
 * the save button and re-enables inputs on a button card. Any other kind checks the auto-pay setup
 * screen before leaving it. Both checks run even when the first fails, so the payment card and the
 * add-vehicle button can both be flagged on one tap.
 */
package app.activityresult

import android.view.View
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import app.payment.selection.PoaDurationDialog
import app.ui.binding.ButtonCardBinding
import app.booking.charging.setInputsEnabled
import app.extensions.animateIfVisible

class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val dialog = target as PoaDurationDialog
                dialog.dismiss()
            }
            5 -> {
                val binding = target as ButtonCardBinding
                val actionButton = binding.save
                actionButton.visibility = View.VISIBLE
                binding.setInputsEnabled(true)
            }
            else -> {
                val fragment = target as AutoPaySetupFragment
                // Leave only when a preferred payment method is set and the vehicle list isn't empty;
                // otherwise the missing field is highlighted
                var shouldCloseFragment = true
                // The flag removes elevation, swaps the background drawable and icon, then
                // animates the view if it is visible.
                if (fragment.viewModel.selectedPaymentMethod.value == null) {
                    val card = fragment.binding.paymentInfo
                    val root = card.root
                    androidx.core.view.ViewCompat.setElevation(root, 0f)
                    root.background = androidx.core.content.ContextCompat.getDrawable(
                        root.context, 2131230941
                    )
                    card.icon.setImageResource(2131231217)
                    root.animateIfVisible(root.context)
                    shouldCloseFragment = false
                }
                val vehicleList = fragment.viewModel.vehicles.value
                // A null vehicle list doesn't block leaving; only a loaded list that is empty
                // does.
                if (vehicleList != null && vehicleList.isEmpty()) {
                    val button = fragment.binding.addVehicleButton
                    androidx.core.view.ViewCompat.setElevation(button, 0f)
                    button.background = androidx.core.content.ContextCompat.getDrawable(
                        button.context, 2131230941
                    )
                    fragment.binding.addVehicleIcon.setImageResource(2131231217)
                    button.animateIfVisible(fragment.requireActivity())
                    shouldCloseFragment = false
                }
                // Leaves through the host activity's back press; a detached fragment has a null
                // activity, so nothing happens.
                if (shouldCloseFragment) {
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
