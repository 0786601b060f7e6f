/*
 * A say-only voice dialogue: speaks textToSpeak once the speech engine is ready, ignores
 * recognised answers, and reports true when its utterance finishes.
 */
package app.booking

import android.app.Application
import app.auth.mfa.SpeechRecognizerWrapper
import app.camera3.AnalyticsTracker

class SpeakOutViewModel(
    analytics: AnalyticsTracker,
    application: Application,
    textToSpeech: TextToSpeechWrapper,
    speechRecognizerWrapper: SpeechRecognizerWrapper
) : ParkingViewModelBase<Boolean>(analytics, application, textToSpeech, speechRecognizerWrapper) {

    //region Variables
    lateinit var textToSpeak: String
    //endregion

    override fun handleIdentifier(identifier: String) {
        resultLiveData.value = true
    }

    override fun onMatched(result: Any, identifier: String) {
        // no op
    }

    /**
     * textToSpeak must be set before the engine's init calls this, or the lateinit read throws.
     */
    override fun speakPrompt() {
        speak(textToSpeak, "speak_out_tts")
    }
}
