package app.payment2

import android.view.View
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment

/** On the expiry edit text: leaving it validates the expiry date and shows or clears its error. */
internal class ExpiryEditFocusListener(private val fragment: AddCardPaymentFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.viewModel.updateExpiryDateError()
        }
    }
}

/** On the expiry field: focus given to the field goes on to its edit text. */
internal class ExpiryFieldFocusListener(private val fragment: AddCardPaymentFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.thirdField.editTextView.requestFocus()
        }
    }
}
