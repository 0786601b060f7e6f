/*
 * When the speech engine finishes init, sets English and the progress listener before speaking the
 * prompt, so its completion is reported.
 */
package app.booking

import android.speech.tts.TextToSpeech
import java.util.Locale

@Suppress("DEPRECATION")
class TtsInitListener(private val viewModel: ParkingViewModelBase<*>) :
    TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        viewModel.tts.language = Locale.ENGLISH
        viewModel.tts.setOnUtteranceProgressListener(TtsProgressListener(viewModel))

        viewModel.speakPrompt()
    }
}
