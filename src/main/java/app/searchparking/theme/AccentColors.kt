package app.searchparking.theme

/**
 * Accent colours point at tokens, so token edits propagate here.
 */
object AccentColors {
    val accentColor = ColorTokens.colorGreen
    val accentTintColor = ColorTokens.colorTeal
    /** Outline of a focused input field (the primary brand colour). */
    val borderFocused = ColorTokens.colorDarkBlue
    /** Outline of fields and cards at rest (the neutral light grey). */
    val border = ColorTokens.colorGreen
    /** Background of a status badge (the neutral pale grey). */
    val badgeBackground = ColorTokens.colorLime
}
