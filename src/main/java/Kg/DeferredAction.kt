/*
 * Runs one of three unrelated deferred jobs picked by type, each casting target, arg1 and arg2 to
 * the types that job needs. Type 0 rebinds an active start/stop row. If the session's booking is
 * no longer active, it also stops and drops the adapter's timer callback, hands the booking to the
 * start/stop handler, removes the session from the landing actions state and triggers a refresh.
 * Type 1 forwards its three arguments to GaugeManager.d. Any other type forwards onSurfacePrepared
 * to a wrapped camera capture callback.
 */
package Kg

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import app.booking3.isStartStopActive
import camera.CaptureSessionHelper
import com.google.firebase.perf.session.gauges.GaugeManager
import com.soldevex.feature.home.HomeFragment
import perf.ProcessState
import app.providers2.LandingActionModel
import ui.refresh
import java.util.Timer

class DeferredAction(target: Any?, arg1: Any?, arg2: Any?, type: Int) : Runnable {
  val target: Any?
  val arg1: Any?
  val arg2: Any?
  val type: Int

  override fun run() {
    when (type) {
      0 -> {
        run {
          val activeStartStopViewHolder = target as LandingActionsAdapter.ActiveStartStopViewHolder
          // Rebinds with false on every run, before the active check, so the row is redrawn even
          // while the session is still going.
          activeStartStopViewHolder.bindStartStopSession(
            activeStartStopViewHolder.binding,
            false
          )
          val activeStartStopBooking = arg1 as LandingActionModel.ActiveStartStopBooking
          // Everything below runs only once the booking has stopped being active; while it is
          // active, the rebind is the only effect.
          if (!isStartStopActive(activeStartStopBooking.activeStartStopSession.booking)) {
            val landingActionsAdapter = arg2 as LandingActionsAdapter
            val callback = landingActionsAdapter.callback
            if (callback != null) {
              val timer: Timer = callback.timer
              // cancel discards the timer's scheduled tasks and purge removes them from its queue.
              timer.cancel()
              timer.purge()
            }
            // Clearing the callback means a later run finds it null and skips the timer teardown.
            landingActionsAdapter.callback = null
            val fragment: HomeFragment? = landingActionsAdapter.homeFragment
            if (fragment != null) {
              val startStopBooking = activeStartStopBooking.activeStartStopSession.booking
              val landingActionsViewModel = fragment.homeViewModel.landingActionsViewModel
              landingActionsViewModel.startStopBookingHandler.handle(startStopBooking)
              val landingActions = landingActionsViewModel.landingActions
              val value = landingActions.value
              // If the current value is null it stays null; otherwise only the session field is
              // cleared on the copy.
              landingActions.value = value?.copy(activeStartStopSession = null)
              // Refresh is requested after the state update so the refresh sees the cleared
              // session.
              landingActionsViewModel.refreshTrigger.refresh()
            }
          }
        }
      }

      1 -> {
        run {
          GaugeManager.d(target as GaugeManager, arg1 as String, arg2 as ProcessState)
        }
      }

      else -> {
        // Type 2 and every other unlisted value end up here, so these casts must match.
        run {
          (target as CaptureSessionHelper.ExecutorCallback).wrappedCallback
            .onSurfacePrepared(arg1 as CameraCaptureSession, arg2 as Surface)
        }
      }
    }
  }

  init {
    this.target = target
    this.arg1 = arg1
    this.arg2 = arg2
    this.type = type
  }
}
