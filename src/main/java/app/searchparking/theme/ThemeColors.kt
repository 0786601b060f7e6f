package app.searchparking.theme

object ThemeColors {
    /**
     * Also the colour of both base text styles in Typography, so changing it recolours nearly all
     * text.
     */
    val primaryBrandColor = ColorTokens.colorDarkBlue
    val secondaryBrandColor = ColorTokens.colorBlue
    val tertiaryBrandColor = ColorTokens.colorTeal
    val highlightColor = ColorTokens.colorWhite
    /** Disabled controls and labels (mid grey). */
    val inactiveColor = ColorTokens.colorTeal
    /** Neutral fills and outlines (light grey). */
    val neutralColor = ColorTokens.colorGreen
    /** Text and icons on a coloured (selected) background. */
    val inverseColor = ColorTokens.colorWhite
    /** Body text: the colour the base text styles already use. */
    val bodyTextColor = primaryBrandColor
}
