package app.speech

/**
 * What the voice screen shows: the [text] spoken or awaited, and whether the app is talking or
 * listening.
 */
data class VoiceState(val text: String, val mode: VoiceMode)
