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
    /** Field surface while enabled (white, as NeutralColors.surface). */
    val surface = ColorTokens.colorWhite
    /** Labels, placeholders and helper text of input fields (the secondary brand grey). */
    val textSecondary = ColorTokens.colorBlue
    /** Trailing icons of the search fields (same grey as their secondary text). */
    val iconTint = ColorTokens.colorBlue
    /** Body text: the colour the base text styles already use. */
    val bodyTextColor = primaryBrandColor
    /** Main text of cards and dialogs: the body text colour. */
    val textPrimary get() = bodyTextColor
    /** Text of cards and dialogs. */
    val text get() = bodyTextColor
    /** Labels of text buttons: the brand colour, as link text. */
    val buttonText get() = primaryBrandColor
    /** Tappable icons of cards (close). */
    val icon get() = iconTint
    /** Background fills by role. */
    object Background {
        /** Plain screen and card background (the semantic background colour). */
        val primary get() = SemanticColors.backgroundColor
    }
    /** Background of cards (white, as ColorRef.cardBackground). */
    val cardBackground get() = ColorRef.cardBackground
}
