package app.field

/**
 * A form of the conversation as the conversation screen shows it, kept by the form's id in its state.
 */
class DisplayedForm
