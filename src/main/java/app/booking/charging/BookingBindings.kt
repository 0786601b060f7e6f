/*
 * Extension functions that bind booking data onto generated view bindings: a subtitle label, the
 * card of editable checkout extras, and the payments list area. bindBooking builds one input field
 * per extra, and each field's watcher writes typed text back into the view model. The save and
 * edit listeners then drive submission. setInputsEnabled relies on the inputs container holding
 * only the fields that bindBooking created.
 */
package app.booking.charging

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.activityresult.ClickHandler
import app.extensions.setTopMargin
import app.ui.binding.ButtonCardBinding
import app.ui.binding.LabelBaseBinding
import app.ui.binding.ProgressRecyclerBinding
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui4.dpToPx
import bookings.model.BookingPayment
import bookings.model.BookingStatus
import bookings.model.excludingInitialPayment
import com.soldevex.common.ui.widget.NewInputField
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import payment.BookingPaymentsType

/**
 * A null subtitle hides the whole label root instead of showing empty text.
 */
fun LabelBaseBinding.bindSubtitle(subtitle: String?) {
    if (subtitle != null) {
        root.isVisible = true
        labelView.text = subtitle
    } else {
        root.isVisible = false
    }
}

fun ButtonCardBinding.bindBooking(booking: Booking, viewModel: DriverBookingDetailsViewModel) {
    val extras = booking.additionalCheckoutFields.orEmpty()

    val isEmpty = extras.isEmpty()
    root.isVisible = !isEmpty

    // This is true when every extra has a null or empty value, and also when the list is empty.
    val filledOut = extras.all { it.value.isNullOrEmpty() }

    // The childCount check builds the fields only on the first bind, so rebinding never adds
    // duplicate inputs.
    if (!isEmpty && inputs.childCount == 0) {
        val inputFields = extras.map { extra ->
            NewInputField(root.context).apply {
                setHelperText(extra.caption)
                editTextView.hint = extra.placeholder.orEmpty()
                if (!extra.value.isNullOrEmpty()) {
                    editTextView.setText(extra.value.orEmpty())
                }
                editTextView.addTextChangedListener(InputTextWatcher(viewModel, extra))
            }
        }
        // The field list is handed to InputFieldsUpdater through post, so it runs later on the UI
        // thread rather than during this bind.
        inputs.post(InputFieldsUpdater(this, inputFields, viewModel, extras, filledOut))
    }

    // The edit icon shows only when some extra already has a value and the booking is ACTIVE or
    // UPCOMING.
    iconEdit.isVisible = !filledOut && (booking.status == BookingStatus.ACTIVE || booking.status == BookingStatus.UPCOMING)
    iconEdit.setOnClickListener(ClickHandler(5, this))
    save.setOnClickListener(EditBookingClickListener(this, booking, viewModel))
    save.isVisible = filledOut

}

fun ButtonCardBinding.setInputsEnabled(editable: Boolean) {
    for (view in inputs.children) {
        // The cast throws if inputs ever holds a child other than a NewInputField.
        val field = view as NewInputField

        field.editTextView.isEnabled = editable
        // colour resource id as compiled into the app
        field.editTextView.setTextColor(ContextCompat.getColor(field.context, 2131101321))
    }

    save.isVisible = editable
}

fun ProgressRecyclerBinding.bindPayments(booking: Booking?, addOns: List<BookingPayment>?) {

    // Only HOURLY_DAILY bookings pass their add-ons through excludingInitialPayment; other types
    // keep the list as given.
    val paymentAddOnsWithoutInitial = if (booking?.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY) {
        addOns?.excludingInitialPayment()
    } else {
        addOns
    }

    // For example, a MONTHLY booking with null add-ons counts as awaiting, so the section stays
    // visible with a 15dp top margin. The same null list on another type hides the section and
    // uses a zero margin.
    val awaitingMonthlyPayments =
        paymentAddOnsWithoutInitial == null && booking?.bookingPaymentsType == BookingPaymentsType.MONTHLY
    val hide = !awaitingMonthlyPayments && paymentAddOnsWithoutInitial.isNullOrEmpty()

    root.isVisible = !hide

    val topPadding = if (hide) 0 else 15.dpToPx(root.context)
    root.setTopMargin(topPadding)

    // The loading bar shows whenever the list is null or empty, including the visible
    // awaiting-monthly case, and hides once any payment exists.
    loadingBar.isVisible = paymentAddOnsWithoutInitial.orEmpty().isEmpty()
}
