/*
 * Runs a spoken dialogue that asks for a parking duration, confirms it and publishes a
 * ParkingDurationVoiceResult. Each speak call carries a tag, and handleIdentifier maps that tag to
 * the next listen step, whose own tag ends in "_listen". onMatched handles what was heard: an hour
 * count leads to a spoken confirmation, and a yes publishes pendingJob. After the third "no", or
 * through giveUp, the exit message is spoken and 2 hours are published.
 */
package app.places.search

import com.soldevex.jp.R

import analytics.AnalyticsProvider
import android.app.Application
import app.auth.mfa.TextHelpers
import app.booking.ParkingViewModelBase
import app.booking.ViewModelContext
import app.camera3.AnalyticsTracker
import javax.inject.Inject

class ParkingDurationVoiceViewModel @Inject constructor(
    analytics: AnalyticsTracker,
    context: Application,
    interactionManager: ViewModelContext,
    textHelpers: TextHelpers
) : ParkingViewModelBase<ParkingDurationVoiceResult>(analytics, context, interactionManager, textHelpers) {

    /**
     * Counts "no" answers. initSpeech() clears it, so each new conversation gets two fresh retries.
     */
    var rejectionCount = 0

    override fun initSpeech() {
        super.initSpeech()
        // Reset after the base setup, so rejections from an earlier conversation don't shorten the
        // next one's retries.
        this.rejectionCount = 0
    }

    override fun giveUp() {
        val msg = context.getString(R.string.voice_duration_prompt)
        // Uses the same exit tag as the rejection limit, so handleIdentifier then publishes the
        // 2-hour fallback.
        speak(msg, "exiting_with_arbitrary_hours")
    }

    override fun onMatched(result: Any, tag: String) {
        // Only an Int counts under the listen tag; any other value there is ignored.
        if (tag == "how_many_hours_listen" && result is Int) {
            analytics.logTimedEvent(
                id = R.string.event_vtooth_budget_PARK_NOW_parking_duration_listen,
                props = mapOf("suggested_hours" to result),
                stamp = AnalyticsProvider.FIREBASE
            )
            // Kept until the yes/no step, which publishes it on yes.
            pendingJob = ParkingDurationVoiceResult(result)
            // The singular word is used only for exactly 1: 1 gives hour, 3 gives hours.
            val hourWord = if (result == 1) R.string.voice_hour else R.string.voice_hours
            val hoursText = context.getString(hourWord)
            val msg = context.getString(R.string.voice_duration_confirm_fmt, result, hoursText)
            speak(msg, "how_many_hours_confirm")
        } else if (tag == "how_many_hours_confirm_listen") {
            // Anything but true, null included, is logged as "no".
            val responseText = if (result == true) "yes" else "no"
            // suggested_hours is logged as -1 when no hours are pending.
            analytics.logTimedEvent(
                id = R.string.event_vtooth_budget_PARK_NOW_parking_duration_confirm,
                props = mapOf("response" to responseText, "suggested_hours" to (pendingJob?.hours ?: -1)),
                stamp = AnalyticsProvider.FIREBASE
            )
            // A result that is neither true nor false does nothing: no retry and no count.
            if (result == true) {
                resultLiveData.value = pendingJob
            } else if (result == false) {
                // Ask again up to twice, then fall back to a default duration
                rejectionCount += 1
                // The first and second "no" (counts 1 and 2) re-prompt; the third (count 3) goes
                // to the fallback.
                if (rejectionCount <= 2) {
                    // speakPrompt restarts at the hours question through the "how_many_hours_tts"
                    // tag.
                    speakPrompt()
                } else {
                    analytics.logTimedEvent(
                        id = R.string.event_vtooth_budget_PARK_NOW_point_of_failure,
                        props = mapOf("point_of_failure" to "duration_rejected_max"),
                        stamp = AnalyticsProvider.FIREBASE
                    )
                    val msg = context.getString(R.string.voice_duration_prompt)
                    speak(msg, "exiting_with_arbitrary_hours")
                }
            }
        }
    }

    override fun handleIdentifier(tag: String) {
        when (tag) {
            "how_many_hours_tts" -> {
                val noAnswer = context.getString(R.string.voice_duration_default)
                // The lambda casts the recognized value, so a non-Int becomes null.
                startListening("how_many_hours_listen", "duration", noAnswer) { hours ->
                    hours as? Int
                }
            }
            "how_many_hours_confirm" -> {
                val noAnswer = context.getString(R.string.voice_confirm_default)
                startListening("how_many_hours_confirm_listen", "duration_confirmation", noAnswer) { confirm ->
                    confirm as? Boolean
                }
            }
            "exiting_with_arbitrary_hours" -> {
                // A fixed fallback of 2 hours, reached through giveUp or the third rejection.
                resultLiveData.value = ParkingDurationVoiceResult(2)
            }
        }
    }

    override fun speakPrompt() {
        // Its "how_many_hours_tts" tag makes handleIdentifier listen for the hour count next.
        val msg = context.getString(R.string.voice_confirm_success)
        speak(msg, "how_many_hours_tts")
    }
}
