/*
 * Runs one analysis step for a camera frame and then resolves completer. A detached analyzer fails
 * the completer with OperationCanceledException and does nothing else. Otherwise the output image
 * is wrapped with tag bundle, timestamp, rotation and sensor-to-buffer matrix, and sent to a
 * barcode scanner unless an earlier frame is still in flight. JPEG frames are decoded and rotated
 * into a bitmap; YUV frames pass through with their rotation. An input-image event is logged at
 * most every 30 seconds, and scan listeners are attached before the completer is set.
 */
package app.tasks

import adapters.ListenerAdapter
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.os.SystemClock
import androidx.core.os.OperationCanceledException
import async.TaskExecutors
import bitmaps.BitmapRotator
import callbacks.CompletionCallback
import com.google.android.libraries.places.internal.j9_2
import commons.Checks
import commons.VersionLookup
import completion.FutureAdapter
import logbuilder.EventBuilder
import logtasks.LogTask
import mlexec.BackgroundExecutor
import scanner.BarcodeAnalyzer
import scanning.BarcodeScannerClient
import vision.VisionImage
import visionlog.ImageFormatType
import visionlog.ImageSource
import visionlog.InputImageEvent
import visionlog.LogEvent
import visionlog.LogRecord
import visionlog.LoggerCache
import visionlog.LoggerOptions
import visionlog.LoggerRegistry
import visionlog.VisionLogger
import java.nio.Buffer
import java.util.concurrent.TimeUnit

class ImageAnalysisTask(
    val analyzer: AnalyzerAdapter,
    val imageProxy: androidx.camera.core.d_2,
    val sensorToBufferMatrix: Matrix,
    val outputImage: androidx.camera.core.d_2,
    val cropRect: Rect,
    val entry: AnalyzerEntry,
    val completer: FutureAdapter.Completer,
) : Runnable {

    override fun run() {
        if (analyzer.isAttached) {
            val tagBundle = imageProxy.d1().a()
            val timestamp = imageProxy.d1().timestamp
            // When the analyzer already rotates its output, the reported rotation is 0.
            val rotation = if (analyzer.outputRotated) 0 else analyzer.rotationDegrees
            val imageInfo = CapturedImageInfo(tagBundle, timestamp, rotation, sensorToBufferMatrix)
            val proxy = WrappedImageProxy(outputImage, null, imageInfo)
            // An empty crop rect leaves the proxy's own crop unchanged.
            if (!cropRect.isEmpty) {
                proxy.setCropRect(cropRect)
            }
            val pair = entry.delegate as androidx.car.app.z_2
            val barcodeAnalyzer = pair.a as BarcodeAnalyzer
            val scanner = pair.d as BarcodeScannerClient
            // isProcessing lets one frame through at a time: compareAndSet succeeds only when it
            // was false. This method clears it only when there is no image; on the scanning path
            // it stays true after run() returns.
            if (!barcodeAnalyzer.isProcessing.compareAndSet(false, true)) {
                // A frame is still being processed, so this one is dropped.
                proxy.close()
            } else {
                val image = proxy.wrapped.h1()
                // With no underlying image the proxy is closed and the flag cleared, so the next
                // frame can be scanned.
                if (image == null) {
                    proxy.close()
                    barcodeAnalyzer.isProcessing.set(false)
                } else {
                    val rotationDegrees = proxy.imageInfo.c()
                    val startTime = SystemClock.elapsedRealtime()
                    VisionImage.validateRotation(rotationDegrees)
                    // Per Android's ImageFormat constants, 256 is JPEG and 35 is YUV_420_888; any
                    // other format throws here.
                    Checks.require(
                        "Only JPEG and YUV_420_888 are supported now",
                        image.format == 256 || image.format == 35,
                    )
                    val planes = image.planes
                    val inputImage: VisionImage
                    val imageSize: Int
                    if (image.format == 256) {
                        // For JPEG, imageSize is the encoded byte count, the limit of the single
                        // plane's buffer.
                        imageSize = image.planes[0].buffer.limit()
                        Checks.require("Only JPEG is supported now", image.format == 256)
                        val jpegPlanes = image.planes
                        if (jpegPlanes == null || jpegPlanes.size != 1) {
                            throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                        }
                        val buffer = jpegPlanes[0].buffer
                        (buffer as Buffer).rewind()
                        val size = buffer.remaining()
                        val bytes = ByteArray(size)
                        buffer.get(bytes)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, size)
                        // The JPEG path turns the pixels here, while the YUV path hands
                        // rotationDegrees to VisionImage instead.
                        val rotatedBitmap = BitmapRotator.rotate(bitmap, rotationDegrees, bitmap.width, bitmap.height)
                        inputImage = VisionImage(rotatedBitmap)
                    } else {
                        // Every non-null plane buffer is rewound so reads start at position 0.
                        for (plane in planes) {
                            if (plane.buffer != null) {
                                (plane.buffer as Buffer).rewind()
                            }
                        }
                        val width = image.width
                        val height = image.height
                        // For a frame whose luma plane limit is 307200, imageSize below becomes
                        // 307200 * 3 / 2 = 460800.
                        inputImage = VisionImage(image, width, height, rotationDegrees)
                        // YUV_420_888: the luma plane plus half of it for chroma.
                        imageSize = image.planes[0].buffer.limit() * 3 / 2
                    }
                    val format = image.format
                    val height = image.height
                    val width = image.width
                    val logger = synchronized(LoggerRegistry::class.java) {
                        val setFlags = (1 or 2).toByte()
                        if (setFlags.toInt() != 3) {
                            val missing = StringBuilder()
                            if ((setFlags.toInt() and 1) == 0) {
                                missing.append(" enableFirelog")
                            }
                            if ((setFlags.toInt() and 2) == 0) {
                                missing.append(" firelogEventType")
                            }
                            throw IllegalStateException("Missing required properties:" + missing.toString())
                        }
                        // The logger comes from a shared LoggerCache, created on first use under
                        // the LoggerRegistry class lock and looked up with a fresh LoggerOptions.
                        val options = LoggerOptions()
                        synchronized(LoggerRegistry::class.java) {
                            if (LoggerRegistry.instances == null) {
                                LoggerRegistry.instances = LoggerCache()
                            }
                            LoggerRegistry.instances.get(options) as VisionLogger
                        }
                    }
                    // Elapsed spans rotation validation, image conversion and logger lookup, in
                    // milliseconds.
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    val event = LogEvent.INPUT_IMAGE_CONSTRUCTION
                    val now = SystemClock.elapsedRealtime()
                    val lastLogTimes = logger.lastLogTimes
                    // Logs the event at most once every 30 seconds.
                    if (lastLogTimes[event] == null ||
                        now - (lastLogTimes[event] as Long) > TimeUnit.SECONDS.toMillis(30L)
                    ) {
                        // The check is strictly greater than 30 000 ms and kept per logger and
                        // event. Example: last logged at 10 000 and now 40 001 gives 30 001, so it
                        // logs and stores 40 001; at exactly 40 000 it would not.
                        lastLogTimes[event] = now
                        val details = j9_2()
                        // Of the two formats accepted above, only 35 has its own entry; 256 is
                        // logged as UNKNOWN_FORMAT.
                        details.e = when (format) {
                            -1 -> ImageFormatType.BITMAP
                            35 -> ImageFormatType.YUV_420_888
                            842094169 -> ImageFormatType.YV12
                            16 -> ImageFormatType.NV16
                            17 -> ImageFormatType.NV21
                            else -> ImageFormatType.UNKNOWN_FORMAT
                        }
                        details.d = ImageSource.ANDROID_MEDIA_IMAGE
                        // Masking with MAX_VALUE clears the sign bit: non-negative values pass
                        // unchanged, while -1 would become Int.MAX_VALUE.
                        details.a = imageSize and Int.MAX_VALUE
                        details.f = height and Int.MAX_VALUE
                        details.b = width and Int.MAX_VALUE
                        details.c = elapsed and Long.MAX_VALUE
                        details.g = rotationDegrees and Int.MAX_VALUE
                        val inputImageEvent = InputImageEvent(details)
                        val eventBuilder = EventBuilder()
                        eventBuilder.inputImage = inputImageEvent
                        val record = LogRecord(eventBuilder)
                        val versionTask = logger.appVersionTask
                        // The app version is the task's result if it succeeded; otherwise it is
                        // looked up by sdkName.
                        val version = if (versionTask.isSuccessful()) {
                            versionTask.getResult() as String
                        } else {
                            VersionLookup.shared.lookup(logger.sdkName)
                        }
                        // The record is sent from BackgroundExecutor, off the thread running this
                        // frame.
                        BackgroundExecutor.INSTANCE.execute(LogTask(logger, record, event, version))
                    }
                    // Scanning runs on its own: success and failure handlers, both given
                    // barcodeAnalyzer, run on the default task executor, and the completion
                    // callback receives the proxy.
                    val task = scanner.process(inputImage)
                    val onBarcodes = com.stripe.android.shoppay.c_2(11, barcodeAnalyzer)
                    val successListener = ListenerAdapter(10, onBarcodes)
                    val executor = TaskExecutors.defaultExecutor
                    task.addOnSuccessListener(executor, successListener)
                    task.addOnFailureListener(executor, androidx.camera.core.impl.O_2(8, barcodeAnalyzer))
                    task.addOnCompleteListener(CompletionCallback(8, proxy))
                }
            }
            // Every attached path reaches this, including a dropped frame, and the scan may still
            // be running.
            completer.set(null)
            return
        }
        // Only a detached analyzer ends here, with no frame work done.
        completer.setException(OperationCanceledException("ImageAnalysis is detached"))
    }

}
