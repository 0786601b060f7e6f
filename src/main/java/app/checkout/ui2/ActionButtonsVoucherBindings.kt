package app.checkout.ui2

import android.view.View
import app.ui.binding.ActionButtonsBinding

/**
 * The voucher actions on the generic action-buttons row (the checkout screen's parking voucher
 * include), as [bindVoucherActions] does on the voucher row: the right button reveals the entry
 * container, the primary button scans a code, the left button applies the typed code.
 */
public fun ActionButtonsBinding.bindVoucherActions(scanCode: () -> Unit, applyVoucher: (String?) -> Unit) {
    rightButton.setOnClickListener {
        container.visibility = View.VISIBLE
    }
    primaryButton.setOnClickListener {
        scanCode.invoke()
    }
    leftButton.setOnClickListener {
        applyVoucher.invoke(inputField.text.toString())
    }
}
