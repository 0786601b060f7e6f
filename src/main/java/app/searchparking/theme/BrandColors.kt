package app.searchparking.theme

/**
 * Brand colours: the primary brand colour (the primary button colour) and its pale tint for
 * brand-coloured backgrounds. They point at tokens, so token edits propagate here.
 */
object BrandColors {
    val primary = ButtonColors.primaryButtonColor
    val background = ColorTokens.colorGrey
}
