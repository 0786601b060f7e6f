/*
 * Links the payment methods dialog to the booking details screen. Selecting a method does nothing.
 * A deleted choice shows loading and then, in the view model's scope, runs receipt with that
 * choice and the loaded booking.
 */
package app.navigation.handlers

import androidx.lifecycle.viewModelScope
import app.payment.dialog.PaymentMethodsDialog
import kotlinx.coroutines.launch

class BookingCancelCallback(val fragment: DriverBookingDetailsFragment) : PaymentMethodsDialog.Listener {
    override fun onPaymentMethodSelected(action: Int) {
    }

    override fun onPaymentMethodDeleted(choice: Int) {
        with(fragment.viewModel) {
            showLoading()
            // With no booking loaded, loading is still shown but no job starts.
            bookingLiveData.value?.let { booking ->
                bookingJob = viewModelScope.launch {
                    receipt(choice, booking)
                }
            }
        }
    }
}
