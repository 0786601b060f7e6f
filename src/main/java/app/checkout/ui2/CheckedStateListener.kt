/*
 * Writes each checked-state change of a compound button straight into the view model's
 * isProcessing value, whichever button fired.
 */
package app.checkout.ui2

import android.widget.CompoundButton
import app.checkout3.PoeCheckoutViewModel

class CheckedStateListener(
    val viewModel: PoeCheckoutViewModel,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        viewModel.isProcessing.value = checked
    }
}
