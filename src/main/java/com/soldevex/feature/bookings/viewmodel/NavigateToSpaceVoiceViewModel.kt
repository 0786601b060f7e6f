/*
 * Runs a short spoken exchange that asks whether to start navigation to a space, built on the
 * speak and listen flow of VoiceViewModel. startPrompt speaks the question, and when it finishes,
 * onSpeechDone starts listening for an answer. onResponse logs the answer to analytics, then sets
 * confirmed on yes or speaks a decline message otherwise. When that message finishes, declined is
 * set, so the identifiers passed to speak and listen link each step to the next.
 */
package com.soldevex.feature.bookings.viewmodel

import android.app.Application
import analytics.AnalyticsProvider
import com.soldevex.jp.R
import mb.VoiceSettings
import rg.VoiceService
import rg.VoiceViewModel
import zg.AnalyticsTracker

class NavigateToSpaceVoiceViewModel(
    analytics: AnalyticsTracker,
    application: Application,
    voiceService: VoiceService,
    voiceSettings: VoiceSettings
) : VoiceViewModel<Boolean>(
    analytics,
    application,
    voiceService,
    voiceSettings
) {

    override fun startPrompt() {
        val message: String = context.getString(R.string.google_assistant_ask_navigation)
        speak(message, "navigate_to_space_tts_id")
    }

    override fun onSpeechDone(identifier: String) {
        when (identifier) {
            "navigate_to_space_tts_id" -> {
                val prompt = context.getString(R.string.google_assisant_confirmation_prompt)
                listen("navigate_to_space_listening_id", "nav_confirmation", prompt) { response ->
                    handleUtterance(response)
                }
            }
            "navigate_to_space_user_decline_id" -> declined.value = true
            else -> {
                // Ignore
            }
        }
    }

    override fun onResponse(response: Boolean?, identifier: String) {
        when (identifier) {
            "navigate_to_space_listening_id" -> {
                // A null response is logged as "no", the same as false.
                val eventParams: Map<String, String?> = mapOf("response" to if (response == true) "yes" else "no")
                analytics.trackEvent(R.string.event_voice_navigation_response, eventParams, AnalyticsProvider.FIREBASE)

                if (response == true) {
                    confirmed.value = true
                } else {
                    // Let the user know the navigation has not been started
                    val message = context.getString(R.string.voice_user_declines_navigation)
                    speak(message, "navigate_to_space_user_decline_id")
                }
            }
            else -> {
                // Ignore
            }
        }
    }
}
