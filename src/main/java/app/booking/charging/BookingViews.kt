/*
 * Extension functions that copy a booking's vehicle, its payment method and a live EvChargeStatus
 * into view bindings, and switch the charging screen's view groups on and off. Data goes straight
 * from the domain objects into views, with fixed fallback text when a value is missing.
 * resetToStartCharging calls the other CheckoutBinding helpers in a set order to put the screen
 * back in its start-charging state. One file-level countdownTimer is shared by every binding, so
 * starting or hiding a countdown anywhere cancels the timer that is running.
 */
package app.booking.charging

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import app.account.formattedTitle
import app.booking3.canChangeVehicle
import app.checkout.ui2.SwitchClickListener
import app.activityresult.ActionDispatcher
import app.help.ViewVisibility
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyStyleWithDefaults
import app.text.spans.concat
import app.ui.binding.CardBinding
import app.ui.binding.CardImageTextBinding
import app.ui.binding.CheckoutBinding
import app.ev.domain.EvChargeStatus
import advertising.formatPattern
import payment.isExpired
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import payment.PaymentMethod2
import app.res.DrawableLoader
import com.bumptech.glide.request.RequestOptions
import e6.l_2
import e6.q_2
import X5.j
import org.joda.time.DateTime

fun CardImageTextBinding.bindVehicle(
    booking: Booking,
    dispatcher: ActionDispatcher?
) {
    // With no vehicle the function returns before touching any view, so the card keeps whatever it
    // showed before.
    val vehicle = booking.vehicle ?: return

    with(subtitleView) {
        text = vehicle.formattedTitle(context)
    }
    with(titleView) {
        text = vehicle.model
    }
    with(imgVehicleStateIcon) {
        visibility = if (booking.canChangeVehicle()) View.VISIBLE else View.GONE
    }

    with(rootCard) {
        setOnClickListener(SwitchClickListener(4, dispatcher))
    }

    // The image request runs only when the vehicle make is non-empty; otherwise leftIcon keeps its
    // current drawable.
    if (!booking.vehicle?.make.isNullOrEmpty()) {
        with(leftIcon) {
            val request: RequestBuilder<Drawable> = Glide.with(context)
                .load(vehicle)
                .apply(RequestOptions().z(l_2.a, q_2(), true).j(j.d))

            // Placeholder shown until the vehicle image is loaded
            setImageDrawable(ContextCompat.getDrawable(rootCard.context, R.drawable.ic_jp_vehicle_line))
            request.T(Unit).into(this)
        }
    }
}

fun CardBinding.bindPayment(
    paymentMethod: PaymentMethod2?,
    textFactory: AbstractEntry
) {
    // A null payment method leaves the card unchanged.
    paymentMethod ?: return

    with(imageView) {
        setImageResource(paymentMethod.paymentType.drawableId)
    }

    with(firstText) {
        // Expired methods get the expired label; otherwise the expiry date is formatted as MM/yy
        // into the expires string; in both cases the span styling ends at index 13.
        text = if (paymentMethod.isExpired) {
            ResourceSpannableBuilder(
                contentView.context,
                contentView.context.getString(R.string.checkout__payment__expired)
            ).apply {
                applyStyleWithDefaults(2131101203, end = 13)
            }
        } else {
            paymentMethod.expiryDate?.let {
                ResourceSpannableBuilder(
                    contentView.context,
                    contentView.context.getString(R.string.checkout__payment__expires, formatPattern("MM/yy", it))
                ).apply {
                    applyStyleWithDefaults(2131101322, end = 13)
                }
            } ?: ""
        }
    }

    with(secondText) {
        text = textFactory.getDescription(paymentMethod)
    }
}

fun CheckoutBinding.bindChargingStatus(
    evChargeStatus: EvChargeStatus,
    booking: Booking
) {
    val status = evChargeStatus

    // This only ever hides the estimated-fee view; nothing in this function shows it again.
    if (booking.obscurePayments)
        ViewVisibility.hide(footer.viewEstimatedFee)

    // The speed is read as an integer and divided by 1000, so "7400" becomes "7.4kW/h"; a null or
    // unparseable value falls back to "0kW/h".
    footer.secondText.text = status.chargingSpeed?.let {
        try {
            (it.toInt() / 1000.toDouble()).toString().concat("kW/h").toString()
        } catch (e: NumberFormatException) {
            null
        }
    } ?: "0kW/h"

    // With no price estimate the fee text falls back to "£0.00".
    footer.thirdText.text = status.priceEstimate?.formatted ?: "£0.00"

    // The total is divided by 1000 the same way, so 2500 shows "2.5"; a missing total shows "0".
    consumption.text = status.consumption?.total?.let { (it.toInt() / 1000.toDouble()).toString() } ?: "0"

    // Elapsed time since the session started, as hh:mm:ss
    footer.firstText.text = status.start?.let {
        (((DateTime()).millis - it.millis) / 1000).toInt().let { diff ->
            val hours = diff / 3600
            val minutes = diff.mod(3600) / 60
            val seconds = diff.mod(3600).mod(60)

            val hourString = hours.toString().let {
                // Single digits get a leading zero; values of two or more digits, including hours
                // above 99, are kept whole.
                if (it.length > 1) it else "0$it"
            }
            val minuteString = minutes.toString().let {
                if (it.length > 1) it else "0$it"
            }
            val secondString = seconds.toString().let {
                if (it.length > 1) it else "0$it"
            }

            "$hourString:$minuteString:$secondString"
        }
    }?.toString() ?: "00:00:00"
}

fun CheckoutBinding.setAnimating(animating: Boolean) {
    with(animation) {
        if (animating) {
            ViewVisibility.show(this)
            this.d()
        } else {
            // INVISIBLE, not GONE, so the animation keeps its layout space while stopped.
            this.visibility = View.INVISIBLE
            this.w = false
            this.i.k()
        }
    }

    with(imgNotCharging) {
        // The not-charging icon is shown exactly when the animation is not.
        visibility = if (animating) View.GONE else View.VISIBLE
    }
}

fun CheckoutBinding.updateConsumption(
    hideConsumption: Boolean,
    hideChargingDetails: Boolean,
    @StringRes message: Int,
    showMessage: Boolean
) {
    with(consumption) {
        visibility = if (hideConsumption) View.GONE else View.VISIBLE
    }

    with(consumptionUnits) {
        visibility = if (hideConsumption) View.GONE else View.VISIBLE
    }

    with(lightningBuffer) {
        // The spacer appears only when consumption is hidden and a message is shown.
        visibility = if (hideConsumption && showMessage) View.VISIBLE else View.GONE
    }

    with(title) {
        setText(message)
    }

    if (hideChargingDetails)
        ViewVisibility.hide(chargingDetailsGroup)
    else
        ViewVisibility.show(chargingDetailsGroup)

    // The details group and info.root are always in opposite states: exactly one of them is
    // visible.
    if (hideChargingDetails)
        ViewVisibility.show(info.root)
    else
        ViewVisibility.hide(info.root)
}

fun CheckoutBinding.showMessage(
    @StringRes titleMessage: Int,
    @ColorRes color: Int
) {
    val message = label4.context.getString(titleMessage)
    label4.text = ResourceSpannableBuilder(label4.context, message).apply {
        // Colour is applied up to index 14 of the message.
        applyForegroundColor(color, end = 14)
    }
}

fun CheckoutBinding.setStatusIcon(@DrawableRes drawable: Int) {
    imgNotCharging.setImageDrawable(DrawableLoader.getDrawable(imgNotCharging.context, drawable))
    // Forces the icon visible, overriding the GONE that setAnimating(true) sets.
    ViewVisibility.show(imgNotCharging)
}

fun CheckoutBinding.setAnimatingStatus(status: BorderStyle) {
    // At most one of the four controls is visible; any other status hides all four.
    slideStopSession.visibility = if (status == BorderStyle.SLIDE_STOP) View.VISIBLE else View.GONE
    cancelConnecting.visibility = if (status == BorderStyle.CANCEL_CONNECTING) View.VISIBLE else View.GONE
    stopConnecting.visibility = if (status == BorderStyle.STOP_CONNECTING) View.VISIBLE else View.GONE
    startCharging.visibility = if (status == BorderStyle.START_CHARGING) View.VISIBLE else View.GONE
}

/**
 * Shared by every CheckoutBinding, so at most one countdown runs at a time.
 */
private var countdownTimer: CountDownTimer? = null

fun CheckoutBinding.setCountdownVisible(visible: Boolean) {
    if (visible)
        // INVISIBLE keeps icon2's space so the layout does not shift while the countdown shows.
        icon2.visibility = View.INVISIBLE
    else
        ViewVisibility.show(icon2)

    countdown.visibility = if (visible) View.VISIBLE else View.GONE

    // Cancelling first stops an old timer from writing into the countdown view after it is hidden
    // or restarted.
    countdownTimer?.cancel()
    countdownTimer = null

    if (visible) {
        // Runs 30 seconds and ticks each second; a tick with 9400 ms left shows "09".
        countdownTimer = object : CountDownTimer(30 * 1000.toLong(), 1 * 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                with(countdown) {
                    val secondsRemaining = (millisUntilFinished / 1000).toString().let {
                        if (it.length > 1) it else "0$it"
                    }
                    text = context.getString(R.string.charging_connecting_timer, secondsRemaining)
                }
            }

            override fun onFinish() {
                // Only the reference is cleared; the countdown text keeps its last value.
                countdownTimer = null
            }
        }.start()
    }
}

fun CheckoutBinding.resetToStartCharging(booking: Booking, locationChanged: Boolean) {
    // The order matters: setStatusIcon runs after setAnimating(false) so the location icon
    // replaces the not-charging icon.
    updateConsumption(false, false, R.string.charging_ready, true)
    setAnimating(false)
    setCountdownVisible(false)

    // The autopay wording is used only when payments are obscured and the location changed; a
    // location change alone gets the plain location message, and anything else gets the generic
    // one.
    val message = when {
        booking.obscurePayments && locationChanged -> R.string.charging_connection_expired_charger_location_autopay
        locationChanged -> R.string.charging_connection_expired_charger_location
        else -> R.string.charging_connection_expired
    }
    showMessage(message, R.color.pink_on_white)
    setStatusIcon(R.drawable.ic_jp_location_line)
    setAnimatingStatus(BorderStyle.START_CHARGING)
}
