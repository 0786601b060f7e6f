/*
 * Describes a border by radius, theme color, a list of widths, a style and a top-corner-radius
 * flag.
 */
package app.gallery.model

data class BorderPropertiesModel(
    val borderRadius: Float,
    val borderColor: ThemeColorModel,
    val borderWidth: List<Float>,
    val borderStyle: BorderStyle,
    val useTopCornerRadius: Boolean,
)
