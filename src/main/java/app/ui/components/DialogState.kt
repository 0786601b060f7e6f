package app.ui.components

/**
 * Dialog state interface
 */
interface DialogState {
    /** Gets dialog title */
    val title: String

    /** Gets dialog message */
    val message: String?

    /** Gets dialog colors */
    val colors: SlideTriggerBox

    /**
     * Takes no arguments and returns nothing; its effect is left to each implementation.
     */
    fun onAppear()

    /** Handles dialog dismissal */
    fun dismiss()
}
