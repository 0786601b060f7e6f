package app.searchparking.theme

/**
 * Error colours: the error red for borders, icons and messages, and its pale tint behind a field
 * in error.
 */
object ErrorColors {
    val content = ColorTokens.colorLightGrey
    val background = ColorTokens.colorIvory
}
