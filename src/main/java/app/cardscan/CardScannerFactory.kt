package app.cardscan

import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.account.CardBrand
import app.usermanagement.viewmodel.CardData
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import java.util.concurrent.Executor

/**
 * Starts the card scanner's camera: the back camera's preview goes to the PreviewView and each
 * analysed frame is read by the text recognizer. A frame whose text holds a valid card number
 * (scheme prefix, length and Luhn check) reports the card, with its expiry (MM/YY) when one is
 * printed; a frame holding a card-length number that is no valid card reports an invalid card.
 * Frames without such a number report nothing. Camera use ends with the lifecycle owner.
 */
object CardScannerFactory {

    private val NUMBER_PATTERN = Regex("(?:\\d[ -]?){12,18}\\d")
    private val EXPIRY_PATTERN = Regex("(0[1-9]|1[0-2]) ?/ ?(\\d{2})(?!\\d)")

    fun startScanningCard(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        executor: Executor,
        recognizer: TextRecognizer,
        onCardInvalid: () -> Unit,
        onCardDetected: (CardData) -> Unit,
    ) {
        val context = previewView.context
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor) { imageProxy ->
                analyze(imageProxy, recognizer, onCardInvalid, onCardDetected)
            }
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(context))
    }

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    private fun analyze(
        imageProxy: ImageProxy,
        recognizer: TextRecognizer,
        onCardInvalid: () -> Unit,
        onCardDetected: (CardData) -> Unit,
    ) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        // The frame is closed once recognition ends, so the next frame is analysed only then.
        recognizer.process(image)
            .addOnSuccessListener { text -> readCard(text.text, onCardInvalid, onCardDetected) }
            .addOnCompleteListener { imageProxy.close() }
    }

    /** Reads a card from recognised text (see the class comment). */
    fun readCard(text: String, onCardInvalid: () -> Unit, onCardDetected: (CardData) -> Unit) {
        val numbers = NUMBER_PATTERN.findAll(text).map { it.value.filter(Char::isDigit) }.toList()
        if (numbers.isEmpty()) return
        val number = numbers.firstOrNull { digits ->
            CardBrand.entries.any { it != CardBrand.UNKNOWN && it.isValid(digits) }
        }
        if (number == null) {
            onCardInvalid()
        } else {
            val expiry = EXPIRY_PATTERN.find(text)?.let { "${it.groupValues[1]}/${it.groupValues[2]}" }
            onCardDetected(CardData(number, expiry, null))
        }
    }
}
