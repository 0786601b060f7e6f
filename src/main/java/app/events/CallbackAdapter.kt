/*
 * Turns toolbar menu clicks into selection-mode changes on a payment selection dialog's view
 * model. The delete item sets the mode to DELETE and the select item sets it to SELECT, and both
 * return true. Any other item returns false.
 */
package app.events

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.soldevex.R
import app.checkout3.PaymentSelectionViewModel
import app.payment.selection.PaymentSelectionDialog

class CallbackAdapter(val owner: Any) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The owner must be a PaymentSelectionDialog. The cast runs before the id check, so any
        // other owner throws ClassCastException, even for items that are not handled.
        val fragment = owner as PaymentSelectionDialog

        if (itemId == R.id.delete_items) {
            val viewModel = fragment.viewModel
            val selectionMode = viewModel.mode

            selectionMode.value = PaymentSelectionViewModel.CheckoutMode.DELETE
            return true
        } else if (itemId == R.id.select_items) {
            val viewModel = fragment.viewModel
            val selectionMode = viewModel.mode

            selectionMode.value = PaymentSelectionViewModel.CheckoutMode.SELECT
            return true
        }

        return false
    }
}
