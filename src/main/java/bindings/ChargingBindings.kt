package bindings

import advertising.formatPattern
import app.account.formattedTitle
import app.activityresult.ActionDispatcher
import app.booking.charging.BookingFormatter
import app.checkout.ui2.SwitchClickListener
import com.soldevex.core.databinding.LayoutCheckoutVehicleBinding
import com.soldevex.core.databinding.LayoutDriverBookingDetailsPaymentBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import payment.PaymentMethod2

/**
 * The booking's vehicle on the charging screen's vehicle card: model as title, registration line as subtitle.
 * A booking with no vehicle leaves the card as it is; with a [dispatcher] a tap on the card goes to it (the
 * change-vehicle action, as on the booking details card).
 */
fun bindVehicle(binding: LayoutCheckoutVehicleBinding, booking: Booking, dispatcher: ActionDispatcher?) {
    val vehicle = booking.vehicle ?: return
    binding.titleText.text = vehicle.model
    binding.subtitleText.text = vehicle.formattedTitle(binding.subtitleText.context)
    if (dispatcher != null) {
        binding.root.setOnClickListener(SwitchClickListener(4, dispatcher))
    }
}

/**
 * The booking's payment method on the charging screen's payment card: its name (card type and last four,
 * wallet or account) as title, its expiry as subtitle. A null method leaves the card as it is.
 */
fun bindPayment(binding: LayoutDriverBookingDetailsPaymentBinding, paymentMethod: PaymentMethod2?, formatter: BookingFormatter) {
    paymentMethod ?: return
    binding.titleText.text = formatter.getVehicleName(paymentMethod)
    binding.subtitleText.text = paymentMethod.expiryDate?.formatPattern("MM/yy") ?: ""
}
