/*
 * Runnable that carries one of ten unrelated actions, chosen by kind, plus two untyped slots,
 * target and extra, whose expected types depend on the kind. A mismatched pair fails with
 * ClassCastException only when run. The actions include finishing a capture with a failure,
 * re-queuing a cached event batch, starting billing logging, running a wrapped task and reporting
 * its exception, handing a capture result to listeners, passing on a camera id, and tagging views
 * for a motion transition.
 */
package app.tasks

import android.content.Context
import android.hardware.SensorEvent
import android.hardware.camera2.TotalCaptureResult
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.car.app.hardware.common.CarResultStub
import billing.BillingLibrary
import billing.BillingLogger
import camerastate.CameraRegistry
import capture.CaptureNode
import capture.FailureNotifier
import capturepipeline.CapturePipeline
import checks.StateChecks
import com.appsflyer.internal.AFj1pSDK
import belvera.BelveRa
import eventcache.ProcessedEventCache
import futures.ListenableTask
import threads.ThreadChecks

class DispatchTask(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Target must be present; extra may be null and is then skipped.
            0 -> {
                (target as androidx.camera.core.f_2).h()
                (extra as androidx.camera.core.f_2?)?.h()
            }

            // An aborted tracker makes this a no-op; otherwise the image must already be captured,
            // or checkState fails with the message below.
            1 -> {
                val tracker = (target as CaptureNode).tracker
                ThreadChecks.checkMainThread()
                if (!tracker.isAborted) {
                    StateChecks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        tracker.captureState.completion.isDone,
                    )
                    // The tracker is marked complete before the failure is sent, and the notice
                    // runs on the request's own callback executor, not on this thread.
                    tracker.markComplete()
                    val exception = extra as ImageCaptureException
                    ThreadChecks.checkMainThread()
                    val request = tracker.request
                    request.callbackExecutor().execute(FailureNotifier(request, exception))
                }
            }

            // Ids in ignoredIds are skipped. For a tracked id the batch goes back to the head of
            // the pending list until five retries have happened. Then the list is emptied and the
            // count reset. Example: at retryCount 4 the batch is re-added and the count becomes 5;
            // the next tracked call clears the list and sets it to 0.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val processedEvents = extra as List<Nothing>
                val eventId = target as Int?
                if (eventId !in ProcessedEventCache.ignoredIds) {
                    if (eventId in ProcessedEventCache.trackedIds) {
                        if (ProcessedEventCache.retryCount >= 5) {
                            ProcessedEventCache.pendingEvents().clear()
                            ProcessedEventCache.retryCount = 0
                        } else {
                            ProcessedEventCache.pendingEvents().addAll(0, processedEvents)
                            ProcessedEventCache.retryCount++
                        }
                    }
                }
            }

            3 -> CarResultStub.L(target as Map.Entry<*, *>, extra)

            // Start failures go to BelveRa instead of the caller, and nothing runs once
            // isDisabled returns true.
            4 -> {
                val version = target as BillingLibrary.ClientVersion
                val context = extra as Context
                if (!BelveRa.isDisabled(BillingLogger::class.java)) {
                    try {
                        val logger = BillingLogger
                        val packageName = context.packageName
                        logger.start(version, packageName)
                    } catch (e: Throwable) {
                        BelveRa.handle(BillingLogger::class.java, e)
                    }
                }
            }

            5 -> AFj1pSDK.a(target as AFj1pSDK, extra as SensorEvent)

            // Only Exception is caught, so an Error still escapes run(); a caught one is set on
            // the runner's `this$0` task.
            6 -> {
                val task = target as Runnable
                try {
                    task.run()
                } catch (e: Exception) {
                    (extra as ListenableTask.Runner).`this$0`.setException(e)
                }
            }

            // Every listener sees the result, and those returning true are removed together after
            // the loop, so the list is not changed while it is being iterated.
            7 -> {
                val callback = target as CapturePipeline.ResultCallback
                val completed = HashSet<CapturePipeline.ResultListener>()
                val listeners = callback.listeners
                for (listener in listeners) {
                    if (listener.onCaptureResult(extra as TotalCaptureResult)) {
                        completed.add(listener)
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed)
                }
            }

            // Extra is the camera id String passed to onCameraAvailable.
            8 -> (target as CameraRegistry.CallbackWrapper).callback.onCameraAvailable(extra as String)

            else -> {
                // A value of -1 in p or q skips that pass. Otherwise each view is tagged under key
                // p with the current System.nanoTime(), and each view's tag under key q is set to
                // null.
                val transition = target as androidx.constraintlayout.motion.widget.c_2
                val startTag = transition.p
                val views = extra as Array<View>
                if (startTag != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }
        }
    }

}
