package app.searchparking.theme

/** Colours of a card's content: its main text and its secondary text and icons. */
object ContentColors {
    val primary get() = TextColors.primaryTextColor
    val secondary get() = TextColors.secondaryTextColor
}
