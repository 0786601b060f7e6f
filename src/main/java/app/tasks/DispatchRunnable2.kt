/*
 * Runs one of five small actions chosen by the type code, casting target and payload to what that
 * branch needs. The branches deliver a surface result, send an app event, apply view states for a
 * transition, report an action code, or signal that a camera is unavailable.
 */
package app.tasks

import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import app.actionflow.ActionOutcome
import app.actions.ActionResult
import app.appevents.AppEvent
import app.cameracompat.CameraManagerWrapper
import app.remoteevents.RemoteEventSender
import app.belvera.CrashShield

class DispatchRunnable2(val type: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as Consumer<SurfaceResult>).accept(SurfaceResult(
                    3,
                    payload as Surface
                ))
            }

            1 -> {
                val applicationId = target as String
                val event = payload as AppEvent
                // Sending is skipped once the sender class is shielded. Any throwable from the
                // send goes to the shield instead of propagating.
                if(!CrashShield.isShielded(RemoteEventSender::class.java)) {
                    try {
                        RemoteEventSender.send(applicationId, event)
                    } catch (th: Throwable) {
                        CrashShield.shield(RemoteEventSender::class.java, th)
                    }
                }
            }

            2 -> {
                val effect = target as DefaultSpecialEffectsController.TransitionEffect
                val container = payload as ViewGroup
                val iterator = effect.c.iterator()
                while (iterator.hasNext()) {
                    val operation = (iterator.next() as DefaultSpecialEffectsController.TransitionInfo).a
                    val view: View? = operation.c.view
                    // Operations whose view is null are skipped. The rest have their state applied
                    // against the container.
                    if (view != null) {
                        operation.a.applyState(view, container)
                    }
                }
            }

            3 -> {
                // A null callback makes this branch do nothing.
                val people = target as Function1<ActionOutcome.TwoCallBack?, Unit>?
                people?.invoke(ActionOutcome.TwoCallBack((payload as ActionResult).actionCode))
            }

            else -> {
                (target as CameraManagerWrapper.AvailabilityWrapper).callback.onCameraUnavailable(payload as String)
            }
        }
    }

}
