/*
 * Routes each finished utterance to the view model's onUtteranceDone on the main thread; errors
 * and starts are ignored.
 */
package app.booking

import android.os.Looper
import android.speech.tts.UtteranceProgressListener

@Suppress("DEPRECATION")
class TtsProgressListener(private val viewModel: ParkingViewModelBase<*>) :
    UtteranceProgressListener() {

    override fun onDone(utteranceId: String?) {
        if (utteranceId != null) {
            // Runs right away on the main thread, otherwise posts to it
            val runnable = Runnable { viewModel.onUtteranceDone(utteranceId) }
            // That handler updates LiveData values and restarts listening, which belong on the
            // main thread.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                runnable.run()
            } else {
                viewModel.mainHandler.post(runnable)
            }
        } else {
            // A finish without an id cannot be routed, so it throws.
            throw(Exception("Done speaking but identifier is null"))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
    }

    override fun onStart(utteranceId: String?) {
        // No-op
    }
}
