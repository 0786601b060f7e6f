package app.booking

import com.soldevex.jp.R

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import analytics.AnalyticsProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.mfa.SpeechRecognizerWrapper
import app.camera3.AnalyticsTracker
import app.places.search.ParkingDurationResult
import app.speech.VoiceMode
import app.speech.VoiceState
import logging.AppLogger
import java.util.Locale

/**
 * Base for a spoken dialogue: speak a prompt, listen, match the sentences heard, and retry up to
 * twice before giving up. T is the type published through resultLiveData.
 */
abstract class ParkingViewModelBase<T>(
    protected val analytics: AnalyticsTracker,
    protected val context: Application,
    protected val textToSpeechWrapper: TextToSpeechWrapper,
    private val speechRecognizerWrapper: SpeechRecognizerWrapper
) : ViewModel() {
    //region Variables
    lateinit var speechRecognizer: SpeechRecognizer
    /**
     * speechRecognizer, speechRecognizerIntent and tts are set only by initSpeech. Speaking or
     * listening before it throws.
     */
    lateinit var speechRecognizerIntent: Intent
    lateinit var tts: TextToSpeech
    /**
     * TtsProgressListener uses this handler to reach the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val state: MutableLiveData<VoiceState> = MutableLiveData()
    val resultLiveData: MutableLiveData<T> = MutableLiveData()
    val voiceDone = MutableLiveData<Boolean>()
    //endregion

    //region Voice temporaries
    private var matcher: (String) -> Any? = NullStringMatcher
    var pendingJob: ParkingDurationResult? = null
    /**
     * Reset by each startListening, so retries are counted per question.
     */
    private var retryCount: Int = 0
    private var listenId: String = ""
    private var listenDesc: String = ""
    var listenPrompt: String = ""
    //endregion

    //region Creation
    open fun initSpeech() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(SpeechRecognitionCallback(this))
        speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toLanguageTag())

        // The init listener speaks the prompt as soon as the engine is ready, so subclass state
        // that speakPrompt reads must be set before this call.
        tts = TextToSpeech(context, TtsInitListener(this))
    }
    //endregion

    //region Speech recognition and synthesis
    fun startListening(
        listenId: String,
        listenDescForAnalytics: String,
        listenPrompt: String,
        matcher: ((String) -> Any?)
    ) {
        this.matcher = matcher
        this.listenId = listenId
        listenDesc = listenDescForAnalytics
        // Each new question gets a fresh three attempts.
        retryCount = 0
        this.listenPrompt = listenPrompt
        speechRecognizer.startListening(speechRecognizerIntent)
    }

    fun speak(text: CharSequence, identifier: String) {
        state.value = VoiceState("\"${text}\"", VoiceMode.APP_TALKING)
        // QUEUE_FLUSH drops anything still queued or playing. The identifier returns in
        // onUtteranceDone and decides the next step.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, identifier)
    }

    open fun speakPrompt() = onStart()

    open fun giveUp() {
        val analyticsPair: Pair<String, String?> =
            Pair("point_of_failure", "${listenDesc}_not_understood_max")

        val eventProperties = mapOf(analyticsPair)
        analytics.logTimedEvent(
            R.string.event_voice_gave_up,
            eventProperties,
            AnalyticsProvider.FIREBASE
        )
        // This identifier makes onUtteranceDone set voiceDone instead of listening again.
        speak(context.getString(R.string.tts_I_give_up), "voice_last_will")
    }

    fun onRecognitionError(errorCode: Int?, recognisedSpeech: String) {
        val eventProperties = mapOf(
            "speech_recognised_as" to recognisedSpeech,
            Pair("point_of_failure", listenDesc),
            Pair("error_number", errorCode ?: -1)
        )
        analytics.logTimedEvent(
            R.string.event_voice_error,
            eventProperties,
            AnalyticsProvider.FIREBASE
        )
        // The first and second errors ask again and relisten. The third gives up: retryCount 1 and
        // 2 retry, 3 gives up.
        retryCount++
        if (retryCount > 2)
            giveUp()
        else
            speak(context.getString(R.string.tts_what), "voice_retry_listening")
    }

    open fun onMatched(result: Any, identifier: String) = (result as? Boolean)?.let { onListeningResult(it, identifier) } ?: Unit

    open fun handleIdentifier(identifier: String) = onSpeechFinished(identifier)

    /**
     * The retry and give-up identifiers are handled here. All others go to the subclass.
     */
    fun onUtteranceDone(utteranceId: String) {
        if (utteranceId == "voice_last_will") {
            voiceDone.value = true
        } else if (utteranceId == "voice_retry_listening") {
            speechRecognizer.startListening(speechRecognizerIntent)
        } else {
            handleIdentifier(utteranceId)
        }
    }
    //endregion

    //region Utilities
    protected fun isInStringArray(arrayId: Int, string: String) =
        context.resources.getStringArray(arrayId).contains(string)

    /**
     * Checks if [sentence] contains a word that matches [ArrayPresent] or [ArrayNotPresent].
     * When a positive word is found returns Boolean.True.
     * When a negative word if found returns Boolean.False.
     * In all other case returns null.
     */
    fun parseYesNo(sentence: String): Boolean? {
        // Splits on single spaces. The first word found in either array decides, so "yes no"
        // returns true, and a word in both arrays counts as yes.
        val cleanString = sentence.split(" ")
        for (word in cleanString) {
            if (isInStringArray(R.array.ArrayPresent, word)) {
                return true
            }
            if (isInStringArray(R.array.ArrayNotPresent, word)) {
                return false
            }
        }
        return null
    }
    //endregion

    //region Yes/no dialogue hooks
    /** The application, for the prompts' strings. */
    protected val application: Application
        get() = context

    /** What is being said and whose turn it is, as the consent sheets read it. */
    val uiState: LiveData<VoiceState>
        get() = state

    /** True once the exchange has ended without a result (after the give-up prompt). */
    val events: LiveData<Boolean>
        get() = voiceDone

    /**
     * A consent sheet came on screen: start the speech engines and the exchange. The sheet releases
     * both engines in onStop, so each start builds them again.
     */
    fun onSheetStarted() = initSpeech()

    /** Speaks the opening prompt; by default [speakPrompt] comes here once the speech engine is ready. */
    open fun onStart() {}

    /** An utterance other than the retry and give-up ones has finished; [identifier] says which. */
    open fun onSpeechFinished(identifier: String) {}

    /** A yes/no answer was heard for the question asked under [identifier]. */
    open fun onListeningResult(result: Boolean, identifier: String) {}

    /**
     * Asks a yes/no question: listens under [id] ([layout] names the question in analytics, [clause] is the
     * prompt repeated when the answer is not understood). When the recogniser cannot start (not ready, or
     * busy), [onRetry] is run instead, so the question is asked again.
     */
    fun safeSpeakAndListen(id: String, layout: String, clause: String, onRetry: () -> Unit) {
        try {
            startListening(id, layout, clause) { parseYesNo(it) }
        } catch (e: RuntimeException) {
            AppLogger.log("Listening for $layout could not start: ${e.message}")
            onRetry()
        }
    }

    /** [AnalyticsTracker.logTimedEvent] as the dialogue view models call it, by event and data. */
    protected fun AnalyticsTracker.logTimedEvent(event: Int, data: Map<String, Any?>, provider: AnalyticsProvider) =
        logTimedEvent(event, data, provider)
    //endregion

    companion object {
        fun handleResults(viewModel: ParkingViewModelBase<*>, results: Bundle?) {
            // A null bundle or a missing list is treated like an empty result.
            val resultsList = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            resultsList?.forEach { result ->
                AppLogger.log("Rowan: result $result")
            }

            if (resultsList != null && resultsList.isNotEmpty()) {
                val matcher = viewModel.matcher

                // Keeps the match of the last sentence the matcher accepts
                var matches: Any? = null
                for (sentence in resultsList) {
                    val match = matcher.invoke(sentence)
                    if (matcher.invoke(sentence) != null) {
                        matches = match
                    }
                }

                if (matches != null) {
                    viewModel.onMatched(matches, viewModel.listenId)
                } else {
                    // With no match the error code is null, logged as -1. The heard sentences are
                    // joined with a leading space: "park", "bark" gives " park bark".
                    viewModel.onRecognitionError(
                        null,
                        resultsList.fold("") { prev, result -> "$prev $result" })
                }
            } else {
                // Empty or missing results count as a no-match error and use up a retry.
                viewModel.onRecognitionError(SpeechRecognizer.ERROR_NO_MATCH, "")
            }
        }
    }
}
