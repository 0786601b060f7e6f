/*
 * Adapts one target object to several callback interfaces at once. Each callback casts the shared
 * target to the type it needs and forwards to it, so an instance only works through the callback
 * that matches its target. Only subscribe looks at kind, choosing between recording a capture
 * completer and linking a future to the handle. The payload transform ignores the target and turns
 * a session event into logged UTF-8 bytes, while the instance factory calls a no-argument
 * constructor reflectively.
 */
package app.events

import android.util.Log
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.compose.MapApplier
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler
import completion.FutureBridge
import construct.InstanceFactory
import executors.ExecutorProvider
import executors.InlineExecutor
import futures.LoadResult
import futureutils.FutureChains
import guard.SyncGuard
import mapapi.MapController
import mapmodel.MapMarker
import payload.PayloadTransformer
import reactive.ValueConsumer
import reflection.ReflectionSupport
import sessions.SessionEventData
import sessions.SessionEventEncoding
import transport.UploadWorker
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class DispatchAdapter(
    val kind: Int,
    val target: Any,
) : FutureBridge.Binder,
    SyncGuard.Section,
    InstanceFactory,
    MapController.InfoWindowLongClickListener,
    MapController.InfoWindowClickListener,
    ValueConsumer,
    PayloadTransformer {
    /**
     * Kind 0 stores the handle as the tracker's completer. Every other kind links the target
     * future to the handle on a direct executor. Each branch returns a label string, and the
     * second label includes the future's toString.
     */
    override fun subscribe(e: FutureBridge.Handle): Any = when (kind) {
        0 -> {
            (target as CaptureTracker).completer = e
            "CaptureCompleteFuture"
        }
        else -> {
            val executor: InlineExecutor = ExecutorProvider.direct()
            val future = target as LoadResult<*>
            FutureChains.propagate(false, future, e, executor)
            "nonCancellationPropagating[$future]"
        }
    }

    override fun onInfoWindowClick(marker: MapMarker) {
        MapApplier.i(target as MapApplier, marker)
    }

    override fun onInfoWindowLongClick(marker: MapMarker) {
        DefaultClusterRenderer.a(target as DefaultClusterRenderer, marker)
    }

    override fun flush(): Any? {
        (target as UploadWorker).store.cleanUp()
        return null
    }

    override fun createInstance(): Any? {
        val constructor = target as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // Unwraps the cause, so the exception thrown inside the constructor becomes the cause
            // rather than the reflective wrapper.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e,
            )
        }
    }

    override fun apply(x: Any?): Any {
        val event = x as SessionEventData
        val res = SessionEventEncoding.eventEncoder.encode(event)
        Log.d("EventGDTLogger", "Session Event: ".plus(res))

        // For example, an encoded string made of a single é yields two bytes, since UTF-8 needs
        // two bytes for that character.
        return res.toByteArray(Charsets.UTF_8)
    }

    override fun accept(value: Any?) {
        ExecuteRequestHandler.e(value, target as Function1<*, *>)
    }
}
