/*
 * Runnable that performs one of ten actions, chosen by kind, on one untyped target whose expected
 * type depends on the kind. The actions include handing a pending image to analysis, starting a
 * context task on a one-thread pool, dispatching an app event with errors routed to BelveRa,
 * fading in an image view, detaching a view from its parent, and running a pending runnable at
 * most once.
 */
package app.tasks

import android.content.Context
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import appevents.EventDispatcher
import appevents.TriggerReason
import background.ContextRunnable
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1ySDK
import com.stripe.android.view.CardMultilineWidget
import belvera.BelveRa
import host.ActivityHost
import removal.DetachableView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UiTask(
    val kind: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Under lock R, T is cleared and any pending S is taken and nulled before f receives
            // it, so each pending value is handed over once.
            0 -> {
                val capture = target as androidx.camera.core.ImageAnalysisNonBlockingAnalyzer
                synchronized(capture.R) {
                    capture.T = null
                    val pending = capture.S
                    if (pending != null) {
                        capture.S = null
                        capture.f(pending)
                    }
                }
            }

            // Each run makes a new executor with one thread at most and an unbounded queue; with
            // core size 0 and keep-alive 0 the thread ends once the queue is empty.
            1 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                .execute(ContextRunnable(1, target as Context))

            2 -> {
                val reason = target as TriggerReason
                // Dispatch errors go to BelveRa instead of the caller.
                if (!BelveRa.isDisabled(EventDispatcher::class.java)) {
                    try {
                        EventDispatcher.dispatch(reason)
                    } catch (e: Throwable) {
                        BelveRa.handle(EventDispatcher::class.java, e)
                    }
                }
            }

            3 -> {
                (target as ImageView).run {
                    // Fades to fully opaque over 200 ms after a 100 ms delay, at a constant rate.
                    animate().alpha(1f)
                        .setStartDelay(100)
                        .setDuration(200)
                        .setInterpolator(LinearInterpolator())
                        .start()
                }
            }

            4 -> {
                val view = (target as DetachableView).view
                val parent = view.parent
                // A view with no parent, or whose parent isn't a ViewGroup, is left in place.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }

            5 -> (target as DeferredWork.Job).perform()

            6 -> AFa1ySDK.d(target as AFa1ySDK)

            7 -> AFd1ySDK.b(target as AFd1ySDK)

            8 -> CardMultilineWidget.c(target as CardMultilineWidget)

            else -> {
                val executor = target as ActivityHost.PendingRunnableExecutor
                // Runs the pending runnable once, then clears it.
                val pending = executor.pendingRunnable
                // The runnable is cleared only after it returns, so if it throws it stays set and
                // runs again on the next call.
                if (pending != null) {
                    pending.run()
                    executor.pendingRunnable = null
                }
            }
        }
    }

}
