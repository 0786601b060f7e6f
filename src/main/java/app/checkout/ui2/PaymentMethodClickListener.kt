/*
 * Handles taps on payment method rows. The action depends on the adapter's mode at the moment of
 * the tap. In SELECT mode, rows marked unselectable at bind time are ignored. Otherwise the row is
 * looked up by id in the view model's current paymentMethods: if it is enabled the selection is
 * stored and Select is sent, and if it is disabled an explanatory dialog is shown. In DELETE mode,
 * Google Pay and corporate methods are skipped, and for other methods a confirmation dialog sends
 * DeletePayment for the view model's entry.
 */
package app.checkout.ui2

import android.view.View
import app.checkout3.PaymentSelectionViewModel
import app.checkout3.SelectablePaymentMethod
import app.dialog5.AlertDialogV2
import app.dialog5.show2
import app.viewstate.showDialog
import app.format.DefaultPaymentLabelFormatter
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.isCorporatePaymentMethod

/**
 * The selectable flag is fixed when the row is bound, but mode is read from the adapter on every
 * click.
 */
class PaymentMethodClickListener(
    val adapter: PaymentMethodAdapter,
    val item: SelectablePaymentMethod,
    val selectable: Boolean
) : View.OnClickListener {
    override fun onClick(vw: View?) {
        when (adapter.mode) {
            PaymentSelectionViewModel.CheckoutMode.SELECT -> {
                if (!selectable) return
                adapter.apply {
                    if (fragment == null) {
                        return
                    }
                    val paymentId = item.paymentMethod.id
                    val vm = fragment!!.viewModel
                    // The enabled flag comes from the view model's current list, not from the item
                    // captured at bind time. If the list is null or the id is absent, the tap does
                    // nothing.
                    vm.paymentMethods.value?.firstOrNull { x -> x.paymentMethod.id == paymentId }?.let {
                        if (it.enabled) {
                            // The id is stored before Select is sent so the action sees the new
                            // choice.
                            vm.selectedId.value = paymentId
                            vm.send(PaymentSelectionViewModel.Action.Select)
                        } else {
                            // The dialog goes through the view model's showDialog rather than
                            // being shown on an activity directly. Its message depends on
                            // hasSelectionLimit.
                            vm.showDialog(
                                AlertDialogV2.Builder()
                                    .setMessage(if (vm.hasSelectionLimit) 2132083429 else 2132083430)
                                    .setPositiveButton(2132083442, null)
                            )
                        }
                    }
                }
            }
            PaymentSelectionViewModel.CheckoutMode.DELETE -> {
                val paymentMethod = item.paymentMethod
                // This mirrors the adapter, which hides the delete icon for these rows, so tapping
                // them in DELETE mode does nothing.
                if (paymentMethod.paymentType == PaymentType.GOOGLE_PAY || paymentMethod.isCorporatePaymentMethod) {
                    return
                }
                adapter.fragment?.let {
                    val paymentMethodId = paymentMethod.id
                    val vm = it.viewModel
                    vm.paymentMethods.value?.firstOrNull { method -> method.paymentMethod.id == paymentMethodId }?.let { mapped ->
                        val ctx = it.requireContext()
                        // The action sends the entry found in the view model's list, not the row's
                        // captured item.
                        val deleteAction = { vm.send(PaymentSelectionViewModel.Action.DeletePayment(mapped)) }
                        AlertDialogV2.Builder()
                            .setTitle(2132084662)
                            .setMessage(
                                ctx.getString(
                                    2132084661,
                                    DefaultPaymentLabelFormatter(ctx).formatLabel(mapped.paymentMethod)
                                )
                            )
                            .setPositiveButton(2132085616) { _, _ -> deleteAction() }
                            .setNegativeButton(2132084405, null)
                            .show2(it.requireActivity())
                    }
                }
            }
        }
    }
}
