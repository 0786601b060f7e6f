/*
 * Runs one of ten actions chosen by the type code, casting target and payload to what that branch
 * needs. The longest branch answers a preview surface request. It checks GL state on the
 * controller's config, builds a SurfaceTexture sized to the requested resolution and wraps it in a
 * Surface. It then hands that surface to the request with a completer that holds both objects.
 * Other branches forward to surface providers, start purchase tracking under a crash shield,
 * remove an operation from two collections, run event matching, or release capture surfaces.
 */
package app.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.S_2
import androidx.fragment.app.SpecialEffectsController
import app.billing.BillingIntegration
import app.billing.InAppPurchaseTracker
import app.camera2.CaptureSessionState
import app.gl.GlUtils
import app.preview.PreviewHost
import app.belvera.CrashShield
import app.suggestions.SuggestedEvents
import app.tasks4.PreviewSurfaceCallback
import app.tasks4.PreviewSurfaceController
import app.tasks4.SurfaceRequestCompleter
import com.appsflyer.internal.AFj1sSDK
import com.exponea.sdk.view.ContentBlockCarouselView
import com.iterable.iterableapi.IterableApi

class SwitchRunnable(val type: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as ImageUrl.RequestResultCallback).onResult(payload as ImageSourceSpec)
            }

            1 -> {
                val controller = target as PreviewSurfaceController
                // The counter is raised before the GL checks, so it also counts requests that then
                // fail those checks.
                ++controller.surfaceRequestCount
                val config = controller.config
                GlUtils.checkInitialized(config.state, true)
                GlUtils.checkGlThread(config.glThread)
                val surfaceTexture =
                    SurfaceTexture(config.textureId)
                val request = payload as ImageUrl
                val size = request.resolution
                // Buffers are sized to the requested resolution, for example 1920 by 1080, before
                // the texture is wrapped in a Surface.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val callback =
                    PreviewSurfaceCallback(
                        controller,
                        request
                    )
                val executor = controller.executor
                request.setListener(executor, callback)
                // The completer gets the controller, the request, the texture and the surface
                // together.
                request.provideSurface(
                    surface,
                    executor,
                    SurfaceRequestCompleter(
                        controller,
                        request,
                        surfaceTexture,
                        surface
                    )
                )
                // Frame callbacks go to the controller on its handler and are registered only
                // after the surface is provided.
                surfaceTexture.setOnFrameAvailableListener(controller, controller.handler)
            }

            2 -> {
                (target as PreviewHost.OwnerRef).owner.surfaceProvider.onSurfaceRequested(payload as ImageUrl?)
            }

            3 -> {
                val billingClientVersion = target as BillingIntegration.BillingClientVersion
                val context = payload as Context
                // Tracking is skipped once the tracker class is shielded. A throwable while
                // starting it is passed to the shield.
                if(!CrashShield.isShielded(InAppPurchaseTracker::class.java)) {
                    try {
                        val packageName = context.packageName
                        InAppPurchaseTracker.startTracking(billingClientVersion, packageName)
                    } catch (th: Throwable) {
                        CrashShield.shield(InAppPurchaseTracker::class.java, th)
                    }
                }
            }

            4 -> {
                val manager = target as SpecialEffectsController
                val op = payload as SpecialEffectsController.FragmentStateManagerOperation
                manager.b.remove(op)
                manager.c.remove(op)
            }

            5 -> {
                AFj1sSDK.e(target as AFj1sSDK, payload as Runnable)
            }

            6 -> {
                ContentBlockCarouselView.a(target as List<*>, payload as ContentBlockCarouselView)
            }

            7 -> {
                (target as IterableApi).r(payload as String?, false)
            }

            8 -> {
                val queriedEvent = target as String
                val buttonText = payload as String
                // An empty feature array is passed, so only the event and button text are
                // supplied.
                val features = FloatArray(0)
                SuggestedEvents.Matcher.processEvent(queriedEvent, buttonText, *features)
            }

            else -> {
                S_2.a((target as CaptureSessionState).surfaces)
                val surface = payload as DeferrableSurface?
                surface?.b()
            }
        }
    }

}
