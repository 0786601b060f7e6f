/*
 * Packs three unrelated one-argument callbacks into one class and picks the behavior by kind. Each
 * branch casts the four captured values to the types it needs. Kind 0 fills in a sheet button
 * whose click runs BookingDeferredAction kind 0. Kind 1 hands its values to
 * LinkControllerInteractor.q. Any other kind advances a scroll from one animation frame.
 */
package app.booking.ui

import androidx.activity.result.ActivityResultLauncher
import app.dialog5.SheetDialog
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.LinkControllerInteractor
import gestures.ScrollConsumer
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ui.animation.AnimationScope

/**
 * The captured values are untyped, so building this with the wrong kind or value types fails with
 * ClassCastException only when it is invoked, not when it is constructed.
 */
class BookingActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val button = o as SheetDialog.SheetBuilder.SheetButton
                button.textRes = 2132083388
                val user = second as LightUser
                val booking = third as Booking
                val navigator = fourth as DriverBookingDetailsViewModel
                val controller = first as BookingController
                // The click action is built from the same controller, user, booking and view model
                // captured here; in BookingDeferredAction kind 0 it logs an event and requests the
                // options sheet.
                button.onClick = BookingDeferredAction(controller, user, booking, navigator, 0)
                return Unit
            }
            1 -> {
                val configuration = o as LinkConfiguration
                return LinkControllerInteractor.q(
                    first as LinkControllerInteractor,
                    second as String,
                    third as Function2<*, *, *>,
                    fourth as ActivityResultLauncher<*>,
                    configuration,
                )
            }
            else -> {
                // Scrolls by the distance animated since the last frame; stops when the scroll is not fully consumed
                val animation = o as AnimationScope
                val value = (animation.valueState.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                // The delta is the change since the previous frame, not the total: with a value of
                // 30 and a stored baseline of 22, the consumer is asked to scroll 8.
                val delta = value - lastValue.element
                val consumed = (second as ScrollConsumer).consumeScroll(delta)
                // The baseline is updated only after consumeScroll, so the next frame's delta is
                // measured from this frame's value.
                lastValue.element = (animation.valueState.value as Number).toFloat()
                (third as Ref.FloatRef).element = (animation.velocity() as Number).toFloat()
                // Up to 0.5 of unused scroll counts as fully consumed. Asking for 8 and consuming
                // 3 leaves a gap of 5, which cancels the animation.
                if (abs(delta - consumed) > 0.5f) {
                    animation.cancelAnimation()
                }
                return Unit
            }
        }
    }
}
