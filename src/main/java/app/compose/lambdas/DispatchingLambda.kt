/*
 * Implements a two-argument callback whose behaviour is chosen by kind. Kind 0 forwards a drag
 * offset and velocity to an AnchoredDragScope and records the offset in a shared FloatRef. Any
 * other kind handles the result of a start/stop session through a CheckoutController, then
 * forwards the session and error to a follow-up callback.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.lambdas

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref
import app.booking3.paymentMethodDisplayable
import app.checkout4.CheckoutController
import bookings.session.ActiveStartStopSession

class DispatchingLambda(
  val kind: Int,
  val first: Any?,
  val second: Any?) : Function2<Any?, Any?, Any?> {

  // The leading argument is not used.
  @Suppress("UNUSED_PARAMETER")
  constructor(ignored: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val value = p1 as Float
        val velocity = p2 as Float
        (first as AnchoredDragScope).dragTo(value, velocity)
        (second as Ref.FloatRef).element = value
        return Unit
      }
      else -> {
        val session = p1 as ActiveStartStopSession?
        val error = p2 as Throwable?
        if (session != null) {
          val vehicle = session.booking.vehicle
          val holder = first as CheckoutController
          if (vehicle != null) {
            holder.vehiclesRepository.setDefaultVehicle(vehicle.id)
          }
          val userManager = holder.userManager
          val paymentMethodId = session.booking.paymentMethodDisplayable()?.id
          if (paymentMethodId != null) {
            userManager.prefs.edit().putInt("key_last_used_payment_method", paymentMethodId).apply()
          }
          val booking = session.booking
          holder.bookingRepository.removeBooking(booking, false)
        }
        (second as (ActiveStartStopSession?, Throwable?) -> Unit).invoke(session, error)
        return Unit
      }
    }
  }
}
