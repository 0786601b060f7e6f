package checkoutviews

import app.ui.binding.ActionButtonsBinding
import checkout.model2.UserConcession

/**
 * The checkout's applied parking voucher on its voucher row (UnaryCallbackDispatcher kind 2, which the pay-on-arrival
 * screen runs for its summary's voucher): the row's code field shows the applied code, a scanned one as a typed one.
 */
object VoucherViews {
    fun bind(row: ActionButtonsBinding, voucher: UserConcession) {
        row.inputField.setText(voucher.code)
    }
}
