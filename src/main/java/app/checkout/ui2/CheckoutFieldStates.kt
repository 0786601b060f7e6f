package app.checkout.ui2

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import app.format.DefaultPaymentLabelFormatter
import app.payment.intent.UserManager
import app.ui.adapters.DiallingCodeAdapter
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ProgressItemBinding2
import app.ui.binding.SpinnerFieldBinding
import checkout.state.PaymentFieldState
import com.soldevex.diallingcodes.domain.DiallingCode
import payment.PaymentMethod2

/** The payment field as the checkout bindings show it, read from a [PaymentFieldState]. */
sealed class PaymentState {
    /** A usable method is selected. */
    data class Validated(val cardData: PaymentMethod2) : PaymentState()

    /** The last payment step failed. */
    data class Error(val message: String?) : PaymentState()

    /** No method selected yet. */
    data object Empty : PaymentState()

    /** A method is being added. */
    data object Loading : PaymentState()

    /** The selected method may not be used for this checkout. */
    data class Invalid(val originalCardData: PaymentMethod2) : PaymentState()
}

/** Loading first, then an error, then the selection: none, usable, or not allowed. */
fun PaymentFieldState.toPaymentState(): PaymentState {
    val selected = selectedPaymentMethod
    return when {
        isLoading -> PaymentState.Loading
        error -> PaymentState.Error(null)
        selected == null -> PaymentState.Empty
        isValid() -> PaymentState.Validated(selected)
        else -> PaymentState.Invalid(selected)
    }
}

/** The method as the payment field labels it (type and last four digits). */
fun PaymentMethod2.getMaskedCardDetails(context: Context): CharSequence? =
    DefaultPaymentLabelFormatter(context).formatLabel(this)

/** The colour a theme attribute of the app's theme resolves to. */
fun UserManager.getColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

/** Fills the phone-code dropdown with [codes]. */
fun DiallingCodeAdapter.setList(codes: List<DiallingCode>?) = populate(codes)

// The payment field row (profile item layout) under the names the checkout bindings use.
val ProfileItemBinding.container: View get() = rootLayout
val ProfileItemBinding.actionButton: ImageView get() = close
val ProfileItemBinding.labelText: TextView get() = textView
val ProfileItemBinding.iconImage: ImageView get() = view

// The vehicle field row.
var ProgressItemBinding2.isSelected: Boolean
    get() = container.isSelected
    set(value) {
        container.isSelected = value
    }
val ProgressItemBinding2.labelText2: TextView get() = titleText

// The spinner field's error line: the helper text carries the warning icon and the message.
val SpinnerFieldBinding.errorIcon: TextView get() = helperText
val SpinnerFieldBinding.errorText: TextView get() = helperText
val SpinnerFieldBinding.fieldContainer: View get() = root
