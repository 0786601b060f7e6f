/*
 * Runs one of seven jobs chosen by kind, each casting first and second to the types that branch
 * needs. Any kind other than 0 to 6 falls to the last branch, which emits into the payment-method
 * view model. The longest branch creates a SurfaceTexture over one of a renderer's two GL textures
 * and hands a Surface for it to the requester. It then records that texture on the processor. The
 * other branches forward a value, store a reading, settle a task result or drop an entry from two
 * collections.
 */
package app.tasks5

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.impl.l_2
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.DefaultSpecialEffectsController
import app.checkout.ExtendCheckoutViewModel
import app.emission.Emitter
import app.perf.GaugeCollector
import app.requests.RequestData
import app.sdk.tasks.RequestSender
import app.runner.SelectPaymentMethodViewModel
import app.runner.TaskRunner
import app.surface.SurfaceProcessorNode
import app.tasks.ImageUrl
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.hcaptcha.HCaptchaError
import com.stripe.hcaptcha.webview.HCaptchaJSInterface

/**
 * Runs one of several small tasks, selected by [kind], on the two captured values.
 */
class MultiTaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : java.lang.Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val processor = first as BooleanOperator
                // Incremented before the checks below run, so the count rises even when a check
                // fails.
                processor.requestCount++
                val imageUrl = second as ImageUrl
                val textureView = processor.renderer

                SurfaceProcessorNode.checkInitialized(textureView.initialized, true)
                SurfaceProcessorNode.checkGlThread(textureView.glThread)

                val isMehtaSurface = imageUrl.isPrimary
                // isPrimary picks which of the renderer's two texture ids backs the new
                // SurfaceTexture.
                val gLTexName = if (isMehtaSurface) textureView.primaryTextureId else textureView.secondaryTextureId
                val surfaceTexture = SurfaceTexture(gLTexName)
                // The buffer size is set to the requested resolution before the Surface wrapping
                // it is created.
                surfaceTexture.setDefaultBufferSize(imageUrl.resolution.width, imageUrl.resolution.height)

                val surface = Surface(surfaceTexture)
                // The holder receives the processor, texture and surface together, and is passed
                // to provideSurface with the processor's executor.
                val activityHolder = ActivityHolder(processor, surfaceTexture, surface)
                imageUrl.provideSurface(surface, processor.executor, activityHolder)

                // Only the secondary texture gets a frame listener, posted on the processor's
                // handler; the primary texture is only stored.
                if (isMehtaSurface) {
                    processor.primaryTexture = surfaceTexture
                } else {
                    processor.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
                }
            }
            1 -> {
                val trace = first as GaugeCollector
                val appState = second as com.google.firebase.perf.util.l_2?
                val appStartTraceEvent = trace.collectReading(appState)
                // A null reading is skipped rather than added.
                if (appStartTraceEvent != null) {
                    trace.readings.add(appStartTraceEvent)
                }
            }
            2 -> {
                val downloader = first as RequestSender
                val data = second as RequestData
                downloader.send(data.first, data.second)
            }
            3 -> {
                val type = second as SpecialEffectsController.Operation
                val parentFragmentManager = first as DefaultSpecialEffectsController
                parentFragmentManager.a(type)
            }
            4 -> {
                val callback = second as ExtendCheckoutViewModel
                val p = FirebaseMessaging.l
                val instance = first as FirebaseMessaging
                // Any Exception from a() is delivered to the callback instead of being thrown, so
                // the callback gets either the result or the exception.
                try {
                    callback.setResult(instance.a())
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            5 -> {
                val hcError = second as HCaptchaError?
                val captchaJSInterface = first as HCaptchaJSInterface?
                HCaptchaJSInterface.b(captchaJSInterface, hcError)
            }
            6 -> {
                val state = (first as TaskRunner).state
                val entry = second as l_2?
                state.pending.remove(entry)
                // The entry is removed from both pending and completed, whichever one holds it.
                state.completed.remove(entry)
            }
            else -> {
                val booleanRef = first as SelectPaymentMethodViewModel
                val emission = second as Emitter.Emission?
                booleanRef.emit(emission)
            }
        }
    }
}
