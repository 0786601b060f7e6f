/*
 * Drives one update of a start/stop session checkout screen when mode is 0; any other mode does
 * nothing. While the booking is active, it advances the timer circle's animation, rewrites the
 * elapsed-time label and recalculates the tariff. Once the booking is no longer active, it stops
 * the activity's countdown timer and shows a completion dialog. The animation step lives in the
 * timerCircle view, so successive runs continue where the last one stopped.
 */
package app.activityresult

import com.soldevex.jp.R

import android.animation.AnimatorSet
import app.booking3.isStartStopActive
import app.checkout3.StartStopCheckoutViewModel
import app.dialog2.showDialogOnce
import app.dialog3.DismissListener
import app.payment.selection.SessionCompleteConfirmationDialog
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import bookings.session.ActiveStartStopSession
import bookings.session.currentDuration
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.PeriodType

/** Runnable that picks one of several tasks by [mode], using [value] and [aux] as its captured values. */
class ActionRunnable(
    @JvmField val mode: Int,
    @JvmField val value: Any?,
    @JvmField val aux: Any?
) : Runnable {

  override fun run() {
    when (mode) {
      // value must be the session and aux the checkout activity; the casts throw if either holds
      // another type.
      0 -> (value as ActiveStartStopSession).let { session ->
        val activity = aux as StartStopCheckoutActivity
        if (session.booking.isStartStopActive()) {
          activity.binding.run {
            timerCircle.run {
              // A set still running from the previous run is cancelled first, so its update
              // callbacks stop writing the angles before a new set replaces it.
              if (animatorSet?.isRunning == true) {
                animatorSet?.cancel()
              }
              animatorSet = AnimatorSet()
              // Each tick animates one half of the circle; after the fourth tick the cycle starts again
              when (tick) {
                // Across one cycle: tick 0 sweeps end 0 to 180 with start at 0, tick 1 sweeps
                // start 0 to 180 so the arc shrinks away, tick 2 sweeps end 180 to 360, and tick 3
                // sweeps start 180 to 360. Each branch first sets both angles, so a cancelled set
                // leaves no stale value.
                0 -> {
                  endAngle = 0.0f
                  startAngle = 0.0f
                  val animatorFirstHalf = createAnimator(0f, 180f) { endAngle = it.animatedValue as Float; invalidate() }
                  animatorSet?.play(animatorFirstHalf)
                  tick++
                }

                1 -> {
                  endAngle = 180.0f
                  startAngle = 0.0f
                  val animatorFirstHalf = createAnimator(0f, 180f) { startAngle = it.animatedValue as Float; invalidate() }
                  animatorSet?.play(animatorFirstHalf)
                  tick++
                }

                2 -> {
                  endAngle = 180.0f
                  startAngle = 180.0f
                  val animatorSecondHalf =
                    createAnimator(180f, 360f) { endAngle = it.animatedValue as Float; invalidate() }
                  animatorSet?.play(animatorSecondHalf)
                  tick++
                }

                3 -> {
                  endAngle = 360.0f
                  startAngle = 180.0f
                  val animatorSecondHalf =
                    createAnimator(180f, 360f) { startAngle = it.animatedValue as Float; invalidate() }
                  animatorSet?.play(animatorSecondHalf)
                  // Resetting instead of incrementing keeps tick in 0..3; any other value matches
                  // no branch, and an empty set is started.
                  tick = 0
                }
              }
              animatorSet?.start()
            }

            val booking = session.booking
            // With no local start date the label is set to null. Otherwise the label shows the
            // period from the start to now in the listing's timezone, in time fields only. For
            // example, 26 hours elapsed shows as 26 hours, not as a day.
            sessionTimer.text = booking.localStartDate?.let {
              val fromDateFields =
                Period(
                    it,
                    DateTime().withZone(DateTimeZone.forID(booking.listing.getTimezone())),
                    PeriodType.time().withMillisRemoved()
                )
              val elapsed = (activity.viewModel as StartStopCheckoutViewModel).timerFormatter.print(fromDateFields)
              // Bold and green apply to the whole text, and the grey call for ':' comes after the
              // green one.
              ResourceSpannableBuilder(activity, elapsed).apply {
                applyTypefaceWithDefaults(R.font.proxima_nova_bold)
                applyForegroundColor(R.color.jpGreen)
                applyForegroundColor(R.color.jpGrey400, ":")
              }
            }

            with(activity.viewModel as StartStopCheckoutViewModel) {
              // The tariff is recomputed from the session's current duration on every run, then
              // the vehicle cell is refreshed from the same view model.
              recalculateTariff(session.currentDuration(), false)
              activity.updateVehicleCell(vehicleCell, this)
            }
          }
        } else {
          // The safe calls skip a missing timer or job; clearing the reference drops the finished
          // timer.
          activity.countdownTimer?.job?.cancel()
          activity.countdownTimer = null
          val booking = session.booking
          // show fragment
          activity.showDialogOnce(
              SessionCompleteConfirmationDialog.newInstance(booking).apply {
                // On dismissal the booking is saved before the activity finishes with its id.
                dismissListener = object : DismissListener {
                  override fun onDismissed(fragment: app.dialog3.BaseDialogFragment) {
                    (activity.viewModel as StartStopCheckoutViewModel).startStopSessionRepository.updateStartStopBooking(booking)
                    BaseCheckoutActivity.finishWithResult(activity, booking.id, null)
                  }
                }
              },
              "start_stop_session_complete_confirmation_dialog_fragment"
          )
        }
      }
    }
  }
}
