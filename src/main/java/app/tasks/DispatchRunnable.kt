/*
 * Runs one of eight small tasks, chosen by case, in the same way as ActionRunnable: first and
 * second are cast to the types the chosen case expects. Two cases wrap their work in CrashShield.
 * They skip the work when the relevant class is shielded, and pass any Throwable to
 * CrashShield.shield instead of letting it escape. The other cases forward their payloads to
 * camera callbacks, to a completer, or to an image reader.
 */
package app.tasks

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.SessionConfig
import appevents.InternalEventsLogger
import camera2.ImageUrl
import camera2.RequestSequencer
import camera2.SequenceCompletion
import camera2.SyncSession
import com.appsflyer.internal.AFj1zSDK
import compat.SessionCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import executors.CameraExecutors
import futures.FutureChain
import indexing.EventForwarder
import ondevice.InstallTracker
import ondevice.RemoteEventService
import app.belvera.CrashShield
import java.util.Objects

/**
 * A mismatched case and payload pair throws ClassCastException when run.
 */
class DispatchRunnable(val case: Int, val first: Any?, val second: Any?): Runnable {

    override fun run() {
        // Every case above 6 reaches the else branch, which reports a failed session
        // configuration.
        when (case) {
            0 -> {
                run {
                    val source = first as androidx.camera.core.e_2
                    (second as ImageReaderProxy.a_2).b(source)
                }
            }

            1 -> {
                run {
                    val eventName = first as String?
                    val parameters = second as Bundle?
                    if (!CrashShield.isShielded(EventForwarder::class.java)) {
                        try {
                            val context = com.facebook.FacebookSdk.a()
                            // A new logger is created for each event.
                            InternalEventsLogger(context, null).logEvent(eventName!!, parameters!!)
                        } catch (e: Throwable) {
                            CrashShield.shield(EventForwarder::class.java, e)
                        }
                    }
                }
            }

            2 -> {
                run {
                    AFj1zSDK.a(first as AFj1zSDK?, second as Context?)
                }
            }

            3 -> {
                run {
                    val context = first as Context?
                    val applicationId = second as String?
                    if (!CrashShield.isShielded(InstallTracker::class.java)) {
                        try {
                            val sharedPreferences =
                                context!!.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The key is the application id followed by the suffix, for example
                            // "123pingForOnDevice".
                            val pingKey = applicationId!! + "pingForOnDevice"
                            // The install event is sent only once per application id
                            if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                                if (!CrashShield.isShielded(RemoteEventService::class.java)) {
                                    try {
                                        // A failure inside sendEvents is shielded separately, so
                                        // execution continues and the timestamp below is still
                                        // stored. The install is then not attempted again for this
                                        // id.
                                        RemoteEventService.sendEvents(
                                            RemoteEventService.EventType.MOBILE_APP_INSTALL,
                                            applicationId,
                                            kotlin.collections.EmptyList.a
                                        )
                                    } catch (e: Throwable) {
                                        CrashShield.shield(RemoteEventService::class.java, e)
                                    }
                                }
                                val editor = sharedPreferences.edit()
                                // Any nonzero timestamp marks the id as done, so later runs skip
                                // the send.
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Throwable) {
                            CrashShield.shield(InstallTracker::class.java, e)
                        }
                    }
                }
            }

            4 -> {
                run {
                    val sequencer = first as RequestSequencer
                    // The sequence is taken when the task runs, not when it is created.
                    val sequence = sequencer.nextSequence()
                    // Propagates the outcome of the future built around this sequence into the
                    // completer from second, on the direct executor.
                    FutureChain.propagate(
                        true,
                        CallbackToFutureAdapter.create(SequenceCompletion(sequencer, sequence)),
                        second as CallbackToFutureAdapter.Completer<Any?>,
                        CameraExecutors.direct()
                    )
                }
            }

            5 -> {
                run {
                    // Always reports SESSION_ERROR_SURFACE_NEEDS_RESET, together with the config
                    // in second, to the d_2 listener in first.
                    val reason = SessionConfig.g_2.SESSION_ERROR_SURFACE_NEEDS_RESET
                    (first as SessionConfig.d_2).a(second as SessionConfig, reason)
                }
            }

            6 -> {
                run {
                    val captureSession = first as ImageUrl
                    // There is no session null check here; a missing state callback throws
                    // NullPointerException.
                    Objects.requireNonNull(captureSession.stateCallback)
                    captureSession.stateCallback.onSessionFinished(second as SyncSession?)
                }
            }
            else -> {
                run {
                    val adapter = first as SessionCompat.CallbackAdapter
                    // Forwards the session in second to the wrapped callback's onConfigureFailed.
                    adapter.callback.onConfigureFailed(second as CameraCaptureSession)
                }
            }
        }
    }

}
