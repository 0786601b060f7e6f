/*
 * Text styling values with no defaults, so every argument must be passed; all are nullable except
 * horizontalTextAlign, which always needs a ViewportStrategy value.
 */
package app.gallery.model

internal data class TextStylingPropertiesModel(
    val textColor: ThemeColorModel?,
    val fontSize: Float?,
    val fontFamily: String?,
    val fontWeight: LayoutStrategy?,
    val lineHeight: Float?,
    val horizontalTextAlign: ViewportStrategy,
    val baselineTextAlign: Alignment?,
    val fontStyle: PlacementSizing?,
    val textTransform: TextTransform?,
    val letterSpacing: Float?,
    val textDecoration: SizeMode?,
    val lineLimit: Int?
)
