package app.searchparking.theme

/**
 * Neutral colours: plain surfaces and the grey of disabled controls and their fill.
 */
object NeutralColors {
    val surface = ColorTokens.colorWhite
    val disabled = ColorTokens.colorTeal
    val disabledBackground = ColorTokens.colorLime
}
