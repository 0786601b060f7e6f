package app.searchparking.theme

/** Colours of links inside text. */
object LinkColors {
    /** Link text: the tappable-text colour. */
    val text get() = TextColors.linkTextColor
}
