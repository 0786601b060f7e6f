package app.speech

/** Whose turn it is in the voice exchange. */
enum class VoiceMode {
    APP_TALKING,
    LISTENING,
}
