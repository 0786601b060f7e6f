package app.callbacks

/**
 * Records an annotation for [id] at the current text length, then hands [alternateText] to the builder.
 */
fun androidx.compose.ui.text.AnnotatedString.b_3.alternateText(id: String, alternateText: String) {
    if (alternateText.length <= 0) {
        r0.d_2.a("alternateText can't be an empty string.")
    }
    // The range starts at the current length of a, before alternateText is appended.
    val range = androidx.compose.ui.text.AnnotatedString.b_3.a_2(T1.E_2(id), a.length)
    val ranges = d
    ranges.add(range)
    e.add(range)
    ranges.size
    c(alternateText)
    d()
}
