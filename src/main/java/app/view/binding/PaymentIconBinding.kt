package app.view.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

import com.soldevex.data.model.domain.soldevex.PaymentType

import payment.PaymentMethod2

/**
 * A null payment or parking credit hides the icon and clears the image with resource
 * 0.
 */
fun AppCompatImageView.setPaymentIcon(payment: PaymentMethod2?) {
    if (payment == null || payment.paymentType == PaymentType.PARKING_CREDIT) {
        setVisibility(View.GONE)
        setImageResource(0)
    } else {
        setVisibility(View.VISIBLE)
        setImageResource(payment.paymentType.drawableId)
    }
}
