package app.booking

/**
 * The text-to-speech helper the view-model component hands to the voice view models
 * (ParkingViewModelBase and its screens). It carries no state: the dialogue opens and drives its
 * own TextToSpeech engine in ParkingViewModelBase.initSpeech.
 */
class ViewModelContext

/** The name ParkingViewModelBase and SpeakOutViewModel give the text-to-speech helper. */
typealias TextToSpeechWrapper = ViewModelContext
