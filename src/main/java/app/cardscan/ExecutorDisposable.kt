package app.cardscan

import androidx.compose.runtime.DisposableEffectResult
import com.google.mlkit.vision.text.TextRecognizer
import java.util.concurrent.ExecutorService

/**
 * Disposable effect that shuts down the executor and closes the card scanner on disposal.
 */
class ExecutorDisposable(
    private val executor: ExecutorService,
    private val cardScanner: TextRecognizer,
) : DisposableEffectResult {
    /**
     * shutdown() refuses new tasks but does not wait for running analysis before the recognizer is
     * closed.
     */
    override fun dispose() {
        executor.shutdown()
        cardScanner.close()
    }
}
