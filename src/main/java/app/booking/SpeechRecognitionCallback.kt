/*
 * Relays recogniser events to the voice view model: readiness shows the listen prompt in listening
 * mode, errors and results go to its handlers, the rest is logged or ignored.
 */
package app.booking

import android.os.Bundle
import android.speech.RecognitionListener
import app.speech.VoiceMode
import app.speech.VoiceState
import logging.AppLogger

class SpeechRecognitionCallback(private val viewModel: ParkingViewModelBase<*>) :
    RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        viewModel.state.value = VoiceState(viewModel.listenPrompt, VoiceMode.LISTENING)
    }

    override fun onBeginningOfSpeech() {
        AppLogger.log("Rowan: beginning of speech")
    }

    override fun onRmsChanged(rmsdB: Float) {
        // Currently unused
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        AppLogger.log("Rowan: buffer received")
    }

    override fun onEndOfSpeech() {
        AppLogger.log("Rowan: on end of speech")
    }

    override fun onError(error: Int) {
        AppLogger.log("Rowan: error in speech $error")
        // Each error counts as a retry; the third makes the model give up.
        viewModel.onRecognitionError(error, "")
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // Partial results go through the same path as final ones, so a non-matching partial result
        // also counts as an error.
        ParkingViewModelBase.handleResults(viewModel, partialResults)
    }

    override fun onResults(results: Bundle?) {
        ParkingViewModelBase.handleResults(viewModel, results)
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        AppLogger.log("Rowan: event $eventType, event bundle $params")
    }
}
