// Cases of the R8-merged CallbackAdapter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import completion.FutureBridge
import android.app.Activity
import android.os.Bundle
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.ImageReaderProxy
import androidx.fragment.app.Fragment
import camera.FlashCompletion
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import colorspace.RgbSpace
import com.facebook.FacebookException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.compose.streetview.StreetViewPanoramaPropertiesNode
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler
import construct.InstanceFactory
import mapapi.MapController
import mapapi.PanoramaController
import mapmodel.MapMarker
import platform.DialogHostFragment
import platform.ProtocolIntents
import platform.WebDialogView
import push.PushTokenStore
import reactive.ValuePredicate
import java.util.concurrent.atomic.AtomicReference
    ImageReaderProxy.a_2,
    OnCompleteListener<Any?>,
    InstanceFactory,
    MapController.InfoWindowLongClickListener,
    PanoramaController.PanoramaChangeListener,
    ValuePredicate,
    WebDialogView.CompletionListener,
    DoubleFunction,
    FutureBridge.Binder {
    override fun onPanoramaChanged(location: com.google.android.gms.maps.model.a_2) {
        StreetViewPanoramaPropertiesNode.b(owner as StreetViewPanoramaPropertiesNode, location)
    }

    override fun onInfoWindowLongClick(marker: MapMarker) {
        DefaultClusterRenderer.b(owner as DefaultClusterRenderer, marker)
    }

    override fun onSessionResult(bundle: Bundle?, facebookException: FacebookException?) {
        val fragment: Fragment = owner as DialogHostFragment
        // Returns silently when the fragment is no longer attached to an activity.
        val activity: Activity = fragment.activity ?: return
        val intent = activity.intent
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED, chosen by whether an exception was
        // passed.
        val resultCode = if (facebookException == null) -1 else 0

        activity.setResult(resultCode, ProtocolIntents.createResultIntent(intent, bundle, facebookException))
        activity.finish()
    }

    /**
     * The task's value is stored as the token, null included.
     */
    override fun onComplete(it: Task<Any?>) {
        val token = it.k() as String?
        (owner as PushTokenStore).token = token
    }

    /**
     * Stores a listener wrapping the handle. The returned string only labels the binding.
     */
    override fun subscribe(a_: FutureBridge.Handle): Any {
        val listener = FlashCompletion(a_)
        (owner as AtomicReference<Any?>).set(listener)
        return "OnScreenFlashUiApplied"
    }

    override fun test(o: Any?): Boolean {
        return InitRequestHandler.a(o, owner as Function1<*, *>)
    }

    override fun createInstance(): Any? {
        // Always throws. `owner` carries the message text.
        throw JsonIOException(owner as String)
    }

    /**
     * An available image is passed on. With no image, or when acquiring throws
     * IllegalStateException, an error is reported for the current request. With no request,
     * nothing is reported.
     */
    override fun b(reader: ImageReaderProxy) {
        val capture = owner as PendingCapture
        try {
            val image = reader.a()
            if (image != null) {
                capture.onImage(image)
                return
            }

            val request = capture.request
            if (request != null) {
                val requestId = request.requestId
                val e = ImageCaptureException("Failed to acquire latest image", null)
                capture.onError(CaptureError(requestId, e))
                return
            }
        } catch (e1: IllegalStateException) {
            val request = capture.request
            if (request != null) {
                val error = ImageCaptureException("Failed to acquire latest image", e1)
                capture.onError(CaptureError(request.requestId, error))
            }
        }
    }


    override fun onMapValue(d: Double): Double {
        val space = owner as RgbSpace
        // The transfer output is clamped to [min, max]. For example, with min 0 and max 1, 1.2
        // becomes 1.0 and -0.1 becomes 0.0.
        return space.transfer.onMapValue(d).coerceIn(space.min.toDouble(), space.max.toDouble())
    }
