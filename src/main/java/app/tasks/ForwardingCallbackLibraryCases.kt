// Cases of the R8-merged ForwardingCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import streetview.Panorama
import android.os.RemoteException
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import capture.CaptureUseCase
import capture.PictureTaker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.tasks.Task
import com.soldevex.common.ui.activity.StreetViewActivity
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler
import androidx.concurrent.futures.CallbackToFutureAdapter
import continuations.TaskContinuation
import futures.AsyncTransform
import futures.FutureChain
import app.sessions.Results
import pipeline.CaptureTask
import processing.ProcessorImageSource
import requests.DeferredRequest
import results.LoadResult
import streetviewmodel.PanoramaLocation
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
    /**
     * The same object serves as an image-reader listener, an async transform, a task continuation
     * and a runnable. Each method casts first and second to the types its own body expects, so a
     * pair built for another use fails with ClassCastException.
     */
    ImageReaderProxy.a_2, AsyncTransform,
    TaskContinuation, DeferredRequest,
    override fun b(imageReader: ImageReaderProxy) {
        // The imageReader argument itself is never read. The stored first value goes to the
        // listener held in second, cast by case: case 0 casts it to androidx.camera.core.f_2, and
        // every other case casts it to ProcessorImageSource.
        when (case) {
            0 -> {
                run {
                    val imageSource = first as androidx.camera.core.f_2
                    (second as ImageReaderProxy.a_2).b(imageSource)
                }
            }
            else -> {
                run {
                    val imageSource = first as ProcessorImageSource
                    (second as ImageReaderProxy.a_2).b(imageSource)
                }
            }
        }
    }

    /**
     * The incoming value is ignored. Quality and rotation come from the first capture config in
     * second, and the capture then runs on the use case's pipeline node.
     */
    override fun apply(o: Any?): LoadResult {
        o as Void?
        val pictureTaker = first as PictureTaker

        // Only configs[0] is read. An empty list throws IndexOutOfBoundsException before any
        // capture starts.
        val configs = second as ArrayList<*>
        val qualityOptions = (configs[0] as CaptureConfig).b
        val qualityOption = CaptureConfig.j
        // If the option lookup throws IllegalArgumentException, the default of 100 is kept.
        var quality: Any? = 100
        try {
            quality = qualityOptions.a(qualityOption)
        } catch (e: IllegalArgumentException) {
        }
        // requireNonNull throws when the lookup itself returned null, because that null replaces
        // the default.
        val jpegQuality: Int = Objects.requireNonNull(quality as Int?)

        val rotationOptions = (configs[0] as CaptureConfig).b
        val rotationOption = CaptureConfig.i
        // Rotation falls back to 0 by the same rule as quality.
        var rotation: Any? = 0
        try {
            rotation = rotationOptions.a(rotationOption)
        } catch (e: IllegalArgumentException) {
        }
        val rotationDegrees: Int = Objects.requireNonNull(rotation as Int?)

        val pipeline = (pictureTaker.useCaseHolder.useCase as CaptureUseCase).pipeline
        // Without a pipeline, the error is returned as a failed result rather than thrown, so the
        // caller receives it through the chain.
        if (pipeline != null) {
            val node = pipeline.node
            // CallbackToFutureAdapter.create gives the CaptureTask a completer that settles the
            // returned future with the captured picture or its failure.
            return FutureChain.wrap(CallbackToFutureAdapter.create(CaptureTask(node, jpegQuality, rotationDegrees)))
        }
        val exception = Exception("Failed to take picture: pipeline is not ready.")
        return Results.Failed<Any?>(exception)
    }

    override fun run() {
        EventRequestHandler.d(
            first as EventRequestHandler,
            second as MutableList<Any?>
        )
    }

    /**
     * The finished task, 0L and the optional header map go to the stored object's b. Second may be
     * null.
     */
    override fun then(task: Task<*>): Any? {
        val customHeaders = second as HashMap<String, String>?
        return (first as com.google.firebase.remoteconfig.internal.c_2).b(
            task,
            0L,
            customHeaders
        )
    }
