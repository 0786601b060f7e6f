package app.ui.layout

/**
 * Display state of an input form. Saved and read from XML (form_state: normal 0, validated 1,
 * invalid 2) by ordinal, so the order stays; FOCUSED is only set at run time.
 */
enum class InputState {
    NORMAL,
    VALID,
    INVALID,
    FOCUSED,
}
