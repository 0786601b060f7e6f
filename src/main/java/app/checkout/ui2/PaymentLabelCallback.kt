/*
 * Turns one input into a side effect, with the branch picked by index. Index 0 renders a
 * PaymentFieldState into a profile row: it sets the title, subtitle and error animation, then
 * calls a listener. Any other index runs one frame of an animated scroll. The four captured values
 * mean different things per branch and are cast on each call. The scroll branch keeps its running
 * total in the captured FloatRef between frames, so one instance must serve a whole animation.
 */
package app.checkout.ui2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.googlePayAvailable
import checkout.state.PaymentFieldState
import app.extensions.animateIfVisible
import app.payment.intent.UserManager
import app.ui.binding.ProfileItemBinding
import com.soldevex.R
import com.soldevex.data.model.domain.soldevex.PaymentType
import kotlin.jvm.internal.Ref
import ui.animation.AnimationProgress
import ui.scroll.ScrollHandler
import ui.scroll.ScrollMath
import ui.scroll.ScrollStopCondition
import ui.scroll.ScrollTarget

/**
 * Shared single-argument callback with four captured values; [index] selects
 * between updating the payment label and following an animated scroll.
 */
class PaymentLabelCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val index: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts its captured values, so a wrong index or value type fails with a
     * ClassCastException at call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (index) {
        0 -> Unit.also {
            val state = input as PaymentFieldState
            val disabled = state.isDisabled
            val binding = first as ProfileItemBinding
            val activity = second as FragmentActivity

            // The error animation plays only when the field is enabled and also flagged as an
            // error.
            if (!disabled && state.error) {
                binding.container.animateIfVisible(activity)
            }

            val usePaymentText = state.selectedPaymentMethod != null
            binding.titleText.visibility = if (usePaymentText) View.GONE else View.VISIBLE

            // Order decides the title. Disabled wins, then Google Pay for signed-out users, then
            // the existing-methods prompt, else the add prompt. A signed-out user with Google Pay
            // and saved methods gets the Google Pay text.
            val paymentTitle = when {
                state.isDisabled -> activity.getString(R.string.payment_unavailable)
                !(fourth as UserManager).session.isAuthenticated() &&
                    state.paymentMethodsInfo?.googlePayAvailable() == true ->
                    activity.getString(R.string.google_pay)

                state.paymentMethodsInfo?.usablePaymentMethods?.isNotEmpty() == true ->
                    activity.getString(R.string.use_payment_method)

                else -> activity.getString(R.string.add_payment_method)
            }
            binding.titleText.text = paymentTitle

            if (state.selectedPaymentMethod?.paymentType == PaymentType.PARKING_CREDIT) {
                val remainingCredit = state.selectedPaymentMethod!!.remainingCredit
                val credit = activity.getString(R.string.parking_credit, remainingCredit)
                binding.subtitleText.text = credit

                // Notify the listener when parking credit is selected
                (third as Function0<Unit>).invoke()
            }
        }

        else -> run {
            val progress = input as AnimationProgress
            val floatValue = (progress.valueState.value as Number).toFloat()
            val consumed = first as Ref.FloatRef
            // Delta is the animation value minus what was already scrolled: value 120 with
            // consumed 100 gives 20.
            val delta = floatValue - consumed.element
            if (!ScrollMath.isZero(delta)) {
                val target = third as ScrollTarget
                // Stop when the scroll could not take the whole step
                if (!ScrollMath.isZero(delta - (second as ScrollHandler).scrollBy(target, delta))) {
                    progress.cancelAnimation()
                    return@run Unit
                }
                // The total advances only after a full step. If scrollBy takes 15 of 20, the
                // animation is cancelled above and consumed stays at 100.
                consumed.element += delta
            }
            if ((fourth as ScrollStopCondition).invoke(consumed.element) as Boolean) {
                progress.cancelAnimation()
            }
            Unit
        }
    }
}
