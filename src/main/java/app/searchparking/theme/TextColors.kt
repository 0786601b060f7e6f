package app.searchparking.theme

/**
 * Text colours are references to tokens, not separate literals.
 */
object TextColors {
    val primaryTextColor = ColorTokens.colorIvory
    val secondaryTextColor = ColorTokens.colorPaleGrey
    val hintTextColor = ColorTokens.colorLightGrey
    /** Tappable text (links, resend actions): the brand colour. */
    val linkTextColor = ThemeColors.primaryBrandColor
    /** Tappable text in running copy: the link text colour. */
    val link get() = linkTextColor
}
