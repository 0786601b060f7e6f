package ff

/**
 * The base of the one-off events a view model sends to its screen (a navigation, a dialog, a
 * dismissal); each view model declares its own sealed subtypes.
 */
abstract class UiEvent
