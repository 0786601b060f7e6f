package app.searchparking.theme

/**
 * Accent colours point at tokens, so token edits propagate here.
 */
object AccentColors {
    val accentColor = ColorTokens.colorGreen
    val accentTintColor = ColorTokens.colorTeal
}
