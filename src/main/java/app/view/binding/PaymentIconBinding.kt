package app.view.binding

import androidx.appcompat.widget.AppCompatImageView

import com.soldevex.data.model.domain.soldevex.PaymentType

import payment.PaymentMethod2

/**
 * A null payment or parking credit hides the icon (8 is GONE) and clears the image with resource
 * 0.
 */
fun AppCompatImageView.setPaymentIcon(payment: PaymentMethod2?) {
    if (payment == null || payment.paymentType == PaymentType.PARKING_CREDIT) {
        setVisibility(8)
        setImageResource(0)
    } else {
        setVisibility(0)
        setImageResource(payment.paymentType.drawableId)
    }
}
