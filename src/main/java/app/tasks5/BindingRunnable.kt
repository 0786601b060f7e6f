/*
 * Holds six untyped slots whose meaning depends on kind. Kind 0 hands five of them to
 * Breakpoint.process. Any other kind treats them as the observable, lifecycle owner, preview
 * provider, executor, scanner view model and config for a camera setup. That setup builds a
 * preview use case and an image analysis use case limited to 1280 by 720, then installs an
 * analyzer and listener under the use case's locks. It then unbinds everything from the camera
 * manager and binds both use cases to the default back camera for the lifecycle.
 */
package app.tasks5

import android.os.Trace
import android.util.Size
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.PreviewConfig
import androidx.car.app.z_2
import androidx.lifecycle.LifecycleOwner
import app.camerax.CameraXManager
import app.preview.PreviewProvider
import app.resolution.AspectPolicy
import app.resolution.SizeLimit
import app.resolution.SizeSelector
import app.scan.CameraConfig
import app.sessions.SessionObservable
import app.tasks.AnalyzerWrapper
import app.tasks.Conversation
import app.tasks.LensSelector
import app.tasks.PropertyMapper
import app.tasks.UseCase
import app.tasks4.TextMapper
import app.tracing.TraceTags
import app.usermanagement.viewmodel.CardScannerViewModel
import app.util.CameraXUtil
import java.util.concurrent.ExecutorService

/**
 * Runs one of two tasks, selected by [kind]: forwarding an output to a [Breakpoint], or
 * building a preview and an image analysis use case and binding them to a lifecycle.
 */
class BindingRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int
) : java.lang.Runnable {

    /**
     * Only kind 0 is matched; every other value, negative included, runs the camera setup.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Apart from node, every slot may be null and is passed through without checks.
                val node = first as Breakpoint
                val left = second as D_2?
                val right = third as D_2?
                val bounds = fourth as TextMapper?
                val res = fifth as TextMapper?
                val kv = sixth as Map.Entry<*, *>?
                node.process(left, right, bounds, res, kv)
            }
            else -> {
                // get() must return a CameraXManager, or the cast throws before any use case is
                // built.
                val cvm = first as SessionObservable
                val lifecycle = second as LifecycleOwner
                val previewConfig = third as PreviewProvider
                val inCameraExecutor = fourth as ExecutorService?
                val cameraSelector = fifth as CardScannerViewModel?
                val config = sixth as CameraConfig?
                val cfm = cvm.get() as CameraXManager

                val builder = PropertyMapper.Builder()
                // The preview config copies the builder's options through OptionsBundle.N, so
                // options set on the builder after this line do not reach it.
                val extends = PreviewConfig(OptionsBundle.N(builder.options))

                ImageOutputConfig.r(extends)
                val useCase = PropertyMapper(extends)
                useCase.mode = PropertyMapper.DEFAULT_MODE
                // The preview takes its surface from the provider captured in the third slot.
                useCase.setSurfaceProvider(previewConfig.surfaceProvider)


                val analysisBuilder = Conversation.Builder()
                // Options must be set before ImageAnalysisConfig is built from this builder below.
                analysisBuilder.options.R(ImageAnalysisConfig.H, 0)

                val stub = AspectPolicy.DEFAULT
                // The 1280 by 720 limit is paired with the default aspect policy, and both go into
                // one selector.
                val resolutionSelector = SizeLimit(Size(1280, 720))

                val strategy = SizeSelector(stub, resolutionSelector)

                analysisBuilder.options.R(ImageOutputConfig.t, strategy)

                val imageAnalysisExtends = ImageAnalysisConfig(OptionsBundle.N(analysisBuilder.options))

                ImageOutputConfig.r(imageAnalysisExtends)
                val imageUseCase = Conversation(imageAnalysisExtends)
                // The same z_2 instance, built from the scanner view model and config, is wrapped
                // as the analyzer and also set as the listener below.
                val internalFactory = z_2(cameraSelector, config)

                // The use case lock is taken before the holder's lock. The analyzer, executor and
                // listener all change while it is held, so code using these locks sees them change
                // together.
                synchronized(imageUseCase.lock) {
                    val oldAnalyzer =
                        imageUseCase.analyzerHolder
                    val wrapper = AnalyzerWrapper(0, internalFactory)

                    synchronized(oldAnalyzer.lock) {
                        oldAnalyzer.analyzer = wrapper
                        oldAnalyzer.executor = inCameraExecutor
                    }

                    // activate is called only while listener is still null, that is, before the
                    // first listener is assigned on this use case.
                    if (imageUseCase.listener == null) {
                        imageUseCase.activate()
                    }
                    imageUseCase.listener = internalFactory
                }

                // Unbind everything before binding the new use cases.
                Trace.beginSection(TraceTags.tag("CX:unbindAll"))
                // The mode reset and repository clear run inside the trace section. finally ends
                // the section even if a step throws, so begin and end stay paired.
                try {
                    CameraXUtil.checkMainThread()
                    CameraXManager.setCameraMode(cfm, 0)
                    cfm.cameraRepository.clear()
                } finally {
                    Trace.endSection()
                }

                val cameraX = LensSelector.DEFAULT_BACK_CAMERA
                val useCases = arrayOf<UseCase>(
                    useCase,
                    imageUseCase
                )
                Trace.beginSection(TraceTags.tag("CX:bindToLifecycle"))

                // Stays 0 when there is no camera instance, which lets binding go ahead.
                var newCameraMode = 0

                try {
                    val extendedCameraConfigProvider = cfm.cameraInstance
                    if (extendedCameraConfigProvider != null) {
                        // An instance without a factory throws IllegalStateException, and the
                        // section is still ended by finally.
                        val factory = extendedCameraConfigProvider.factory
                            ?: throw IllegalStateException("CameraX not initialized yet.")
                        newCameraMode = factory.d().e
                    }

                    // The mode checked here is read from the factory, not from what setCameraMode
                    // stored above. So a factory reporting 2 still rejects binding, even right
                    // after the unbind.
                    if (newCameraMode == 2) {
                        throw UnsupportedOperationException(
                            "bindToLifecycle for single camera is not supported in concurrent camera mode, "
                                + "call unbindAll() first"
                        )
                    }


                    // Mode 1 is set only after both checks pass, just before binding.
                    CameraXManager.setCameraMode(cfm, 1)

                    // Both use cases are bound in one call, preview first, with an empty list as
                    // the third argument.
                    cfm.bindToLifecycle(lifecycle, cameraX, kotlin.collections.EmptyList.a, *useCases)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
