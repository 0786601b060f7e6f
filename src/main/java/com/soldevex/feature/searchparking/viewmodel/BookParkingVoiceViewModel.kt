/*
 * Runs a spoken confirmation of one parking result. askUser speaks the first result's distance,
 * price and hour count, and the end of that speech opens a listening turn parsed by checkSentence.
 * The answer then either publishes a BookingVoiceResult or speaks a decline message before
 * flagging userRejected. Speech and listening turns are linked only by string identifiers, so each
 * id passed to speak or listen must match a branch in onTtsFinished or onVoiceResult.
 */
package com.soldevex.feature.searchparking.viewmodel

import analytics.AnalyticsProvider
import android.app.Application
import com.soldevex.jp.R
import ll.BookingVoiceResult
import mb.VoiceConfig
import rg.VoiceSession
import rg.VoiceViewModel
import app.providers2.SearchResultItem
import app.camera3.AnalyticsTracker

class BookParkingVoiceViewModel(
    analytics: AnalyticsTracker,
    application: Application,
    session: VoiceSession,
    config: VoiceConfig
) : VoiceViewModel<BookingVoiceResult>(analytics, application, session, config) {

    /**
     * Must be assigned and hold at least one item before askUser runs, because askUser reads index
     * 0 directly.
     */
    lateinit var searchResults: List<SearchResultItem>

    /**
     * Spoken as given; a value of 1 picks the singular hour string, and any other value, including
     * 0, picks the plural.
     */
    var hourCount: Int = 0

    lateinit var currentResult: SearchResultItem

    override fun askUser() {
        // currentResult is kept so that onVoiceResult can log its id and publish the same item the
        // user heard.
        currentResult = searchResults[0]
        val resultString = context.getString(
            R.string.google_assistant_found_space_confirm,
            currentResult.parkingSearchResult.getDistance().toString(),
            currentResult.parkingSearchResult.getPrice().getFormatted(),
            hourCount,
            context.getString(if (hourCount == 1)
                R.string.google_assistant_hour
            else
                R.string.google_assistant_hours)
        )
        speak(resultString, "confirm_parking_tts_id")
    }

    override fun onTtsFinished(identifier: String) {
        when (identifier) {
            "confirm_parking_tts_id" -> {
                val confirmationPrompt =
                    context.getString(R.string.google_assisant_confirmation_prompt)
                listen(
                    "confirm_parking_listening_id",
                    "space_confirmation",
                    confirmationPrompt
                ) { checkSentence(it) }
            }
            "user_rejects_result_tts_id" -> {
                // Reached only after the decline message has finished speaking, so the rejection
                // is signalled once the user has heard it.
                userRejected.value = true
            }
        }
    }

    override fun onVoiceResult(o: Any?, identifier: String) {
        when (identifier) {
            "confirm_parking_listening_id" -> {
                // Only an exact Boolean true counts as yes; false, null or any other object is
                // logged as no and leads to the decline message.
                val result = if (o == true) "yes" else "no"
                val itemId: Int = currentResult.parkingSearchResult.id
                analytics.track(
                    R.string.event_voice_result_response,
                    mapOf(
                        "response" to result,
                        "item_id" to itemId
                    ),
                    AnalyticsProvider.FIREBASE
                )

                if (o == true) {
                    this.result.value = BookingVoiceResult(currentResult)
                } else {
                    val rejectString = context.getString(R.string.voice_user_declines_space)
                    speak(rejectString, "user_rejects_result_tts_id")
                }
            }
        }
    }
}
