package app.auth.mfa

/**
 * The name ParkingViewModelBase and SpeakOutViewModel give the speech-recognizer helper; the
 * view-model component passes a TextHelpers for it, as the other voice view models declare.
 */
typealias SpeechRecognizerWrapper = TextHelpers
