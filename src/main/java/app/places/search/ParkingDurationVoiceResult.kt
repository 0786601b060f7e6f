package app.places.search

/**
 * Carries the hour count that the voice duration flow ends with: a confirmed answer, or the
 * fallback of 2.
 */
data class ParkingDurationVoiceResult(val hours: Int)
