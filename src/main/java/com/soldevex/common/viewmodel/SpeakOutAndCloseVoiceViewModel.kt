/*
 * Speaks the text in textToSpeak once voice starts, then sets the inherited instruction to true
 * when speech completes; incoming messages are ignored.
 */
package com.soldevex.common.viewmodel

import android.app.Application

import analytics.AnalyticsTracker

import settings.SettingsManager

import voice.BaseVoiceViewModel
import voice.M2kService

internal class SpeakOutAndCloseVoiceViewModel constructor(analytics: AnalyticsTracker, application: Application, m2kService: M2kService, settingsManager: SettingsManager) : BaseVoiceViewModel<Boolean>(analytics, application, m2kService, settingsManager) {

    /**
     * Must be assigned before onVoiceStart runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textToSpeak: String

    override fun onMessageReceived(message: Any?, identifier: String) {
    }

    override fun onSpokenMessageComplete(identifier: String) {
        // The identifier is not checked, so any spoken message that completes sets true.
        instruction.setValue(true)
    }

    override fun onVoiceStart() {
        speakMessage(textToSpeak, "speak_out_tts")
    }

}
