/*
 * Adapts two untyped constructor values to four callback interfaces, casting them to whatever the
 * called entry point expects, so an instance only works through the interface that matches the
 * values it was built with. Failure handling picks among resolution, listener notification and
 * logging. Completer attachment queues timed work on an executor. The polyline and run paths pass
 * both values to static helpers.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.SystemClock
import app.concurrent.FutureAdapter
import app.logging.AppLogger
import app.maps.MapController
import app.maps.model.MapPolyline
import app.runnables.SimpleAction
import app.wallet.FailureListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.maps.android.data.Layer
import com.google.maps.android.data.Renderer
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.util.Constants
import java.util.concurrent.Executor

class ActivityResolutionHandler (val activity: Any?, val callback: Any?) : FutureAdapter.Resolver, FailureListener,
                                            MapController.PolylineClickListener, SimpleAction {

    /**
     * The exception must be an ApiException, and the status code read from it selects one of three
     * outcomes.
     */
    override fun onFailure(exception: Exception) {
        val host = activity as Activity?
        val statusCode = (exception as ApiException).a.a
        val listener = callback as Function1<Any?, Unit>?
        if (statusCode == 6) {
            try {
                (exception as ResolvableApiException).a(host, 10002)
            } catch (e: IntentSender.SendIntentException) {
                listener?.invoke(e.message)
            }
        } else if (statusCode == 8502) {
            listener?.invoke(null)
        } else {
            AppLogger.logError(exception)
        }
    }

    /**
     * The elapsed-realtime start is taken before queuing and passed to the queued work along with
     * the completer. The returned string is a fixed tag.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        val conversationEvent = activity as ConversationEvent
        val startTime = SystemClock.elapsedRealtime()
        val context = callback as Context
        val executor: Executor = conversationEvent.executor
        executor.execute(
            ConversationReadActivityData(
                1,
                startTime,
                conversationEvent,
                context,
                executor,
                completer,
            )
        )
        return "CameraX initInternal"
    }

    override fun onPolylineClick(w: MapPolyline) {
        Renderer.a(
            activity as Renderer,
            callback as Layer.OnFeatureClickListener,
            w,
        )
    }

    override fun run() {
        DiagnosticsRequestHandler.a(
            activity as DiagnosticsRequestHandler,
            callback as Constants.DiagnosticsErrorType
        )
    }
}
