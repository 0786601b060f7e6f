/*
 * Asks by voice how many hours to park, confirms the number it heard, and publishes a
 * ParkingDurationResult. The flow runs speak, then TTS finished, then listen, then voice result,
 * linked by string identifiers. The question leads to a number parser, and a parsed number is
 * spoken back for a yes/no confirmation. A yes publishes pendingResult, while too many noes or
 * onExit end with a spoken fallback that publishes two hours. declineCount is the only state kept
 * here, and onReset clears it.
 */
package com.soldevex.feature.searchparking.viewmodel

import analytics.AnalyticsProvider
import android.app.Application
import com.soldevex.jp.R
import ft.Logger
import ll.ParkingDurationResult
import mb.VoiceConfig
import rg.VoiceSession
import rg.VoiceViewModel
import app.camera3.AnalyticsTracker

class ParkingDurationVoiceViewModel(
    analytics: AnalyticsTracker,
    application: Application,
    session: VoiceSession,
    config: VoiceConfig
) : VoiceViewModel<ParkingDurationResult>(analytics, application, session, config) {

    /**
     * Counts rejected confirmations in the current session; onVoiceResult compares it with 2 to
     * choose between asking again and giving up.
     */
    private var declineCount = 0

    override fun onReset() {
        super.onReset()
        // Zeroed after the base reset so that a new session gets its full number of retries.
        declineCount = 0
    }

    override fun askUser() {
        // The utterance id must match the onTtsFinished branch that opens the duration listening
        // turn.
        speak(context.getString(R.string.google_assistant_ask_parking_duration), "how_many_hours_tts")
    }

    override fun onTtsFinished(identifier: String) {
        when (identifier) {
            "how_many_hours_tts" -> {
                val confirmationPrompt =
                    context.getString(R.string.google_assitant_hours_prompt)
                listen(
                    "how_many_hours_listen",
                    "duration",
                    confirmationPrompt,
                    fun(it: String): Any? {
                        Logger.log("Rowan: trying sentence $it")

                        // Splits on single spaces and returns the first token that is a plain
                        // integer or a recognised number word. For example, "park for 3 hours"
                        // gives 3, and "maybe two" gives 2 when matchesNumberWord accepts "two"
                        // for R.array.two. Integer tokens are not limited to 1 through 12, so "25"
                        // is returned as 25.
                        return it.split(" ").firstNotNullOfOrNull {
                            try {
                                it.toInt()
                            } catch (e: NumberFormatException) {
                                // Number words are checked from one upward and the first matching
                                // array wins, so a token listed in two arrays maps to the smaller
                                // number.
                                when {
                                    matchesNumberWord(R.array.one, it) -> {
                                        1
                                    }
                                    matchesNumberWord(R.array.two, it) -> {
                                        2
                                    }
                                    matchesNumberWord(R.array.three, it) -> {
                                        3
                                    }
                                    matchesNumberWord(R.array.four, it) -> {
                                        4
                                    }
                                    matchesNumberWord(R.array.five, it) -> {
                                        5
                                    }
                                    matchesNumberWord(R.array.six, it) -> {
                                        6
                                    }
                                    matchesNumberWord(R.array.seven, it) -> {
                                        7
                                    }
                                    matchesNumberWord(R.array.eight, it) -> {
                                        8
                                    }
                                    matchesNumberWord(R.array.nine, it) -> {
                                        9
                                    }
                                    matchesNumberWord(R.array.ten, it) -> {
                                        10
                                    }
                                    matchesNumberWord(R.array.eleven, it) -> {
                                        11
                                    }
                                    matchesNumberWord(R.array.twelve, it) -> {
                                        12
                                    }
                                    else -> {
                                        // A null here makes firstNotNullOfOrNull move on to the
                                        // next token; if no token yields a number, the parser
                                        // returns null overall.
                                        null
                                    }
                                }
                            }
                        }
                    })
            }
            "how_many_hours_confirm" -> {
                val confirmationPrompt =
                    context.getString(R.string.google_assisant_confirmation_prompt)
                listen(
                    "how_many_hours_confirm_listen",
                    "duration_confirmation",
                    confirmationPrompt
                ) { checkSentence(it) }
            }
            "exiting_with_arbitrary_hours" -> {
                // Fall back to a two-hour duration
                result.value = ParkingDurationResult(2)
            }
        }
    }

    override fun onExit() {
        // Exiting does not publish anything right away; the two-hour result is set only when this
        // speech finishes, in onTtsFinished.
        val msg = context.getString(R.string.google_assistant_exiting_with_arbitrary_hours)
        speak(msg, "exiting_with_arbitrary_hours")
    }

    override fun onVoiceResult(o: Any?, identifier: String) {
        when {
            // Only an Int answer on the duration turn is handled; a null parse falls through, and
            // nothing further happens on this turn.
            identifier == "how_many_hours_listen" && o is Int -> {
                analytics.track(
                    R.string.event_voice_duration_understood,
                    mapOf("suggested_hours" to o),
                    AnalyticsProvider.FIREBASE
                )
                // Stored so the later confirmation turn can publish or log it; a value of 1
                // selects the singular hour string in the prompt below.
                pendingResult = ParkingDurationResult(o)

                val resultString = context.getString(
                    R.string.google_assistant_confirm_parking_duration,
                    o,
                    context.getString(if (o == 1) R.string.google_assistant_hour else R.string.google_assistant_hours)
                )
                speak(resultString, "how_many_hours_confirm")
            }
            identifier == "how_many_hours_confirm_listen" -> {
                val result = if (o == true) "yes" else "no"
                // -1 is logged when no pending duration exists.
                val hours = pendingResult?.hours ?: -1
                // A null answer skips the analytics event, and because neither branch below is
                // taken, the turn ends without asking again.
                if (o != null) analytics.track(
                    R.string.event_voice_duration_confirmation,
                    mapOf(
                        "response" to result,
                        "suggested_hours" to hours
                    ),
                    AnalyticsProvider.FIREBASE
                )
                if (o == true) {
                    this.result.value = pendingResult
                } else if (o == false) {
                    // The first and second declines repeat the question through askUser. The third
                    // sends an exit-with-failure event and speaks the fallback, which then
                    // publishes two hours.
                    declineCount++

                    if (declineCount <= 2) {
                        askUser()
                    } else {
                        analytics.track(
                            R.string.event_voice_exit_with_failure,
                            mapOf("point_of_failure" to "duration_rejected_max"),
                            AnalyticsProvider.FIREBASE
                        )
                        val exitMsg =
                            context.getString(R.string.google_assistant_exiting_with_arbitrary_hours)
                        // Uses the same id as onExit, so both routes reach the same two-hour
                        // branch in onTtsFinished.
                        speak(exitMsg, "exiting_with_arbitrary_hours")
                    }
                }
            }
        }
    }
}
