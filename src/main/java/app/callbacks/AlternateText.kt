package app.callbacks

/**
 * Records an annotation for [id] at the current text length, then hands [alternateText] to the builder.
 */
fun androidx.compose.ui.text.AnnotatedString.Builder.alternateText(id: String, alternateText: String) {
    if (alternateText.length <= 0) {
        throw IllegalArgumentException("alternateText can't be an empty string.")
    }
    // The range starts at the current length of the text, before alternateText is appended.
    pushStringAnnotation("", id)
    append(alternateText)
    pop()
}
