package app.searchparking.theme

/**
 * Semantic roles mapped onto tokens. Change a token to restyle every role that uses it.
 */
object SemanticColors {
    val surfaceColor = ColorTokens.colorDarkBlue
    val onSurfaceColor = ColorTokens.colorLime
    val onPrimaryColor = ColorTokens.colorYellow
    val backgroundColor = ColorTokens.colorOffWhite
    val onBackgroundColor = ColorTokens.colorWhite
    /** Background of dialogs and of the date and time pickers. */
    val dialogBackgroundColor = ColorTokens.colorWhite
    /** Background of input fields (and the picker's unselected time fields). */
    val fieldBackgroundColor = ColorTokens.colorOffWhite
    /** Outline and text of a field in error (the red token). */
    val error = ColorTokens.colorLightGrey
    /** Secondary brand colour, for labels on a primary-brand button. */
    val secondaryBrandColor get() = ThemeColors.secondaryBrandColor
    /** Fill of the flat buttons in a card's button row: the dialog background. */
    val buttonBackground get() = dialogBackgroundColor
    /** Content (check marks, text) drawn on the primary brand colour. */
    val onPrimary get() = onPrimaryColor
    /** Highlighted text (a plan's savings): the dark green of StatusColors. */
    val highlight get() = StatusColors.warningColor
}
