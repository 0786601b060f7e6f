/*
 * Converts border styling from the network model into gallery border models. mergeBorders lays one
 * partial property set over another, field by field. toBorder fills in defaults and expands the
 * width shorthand. toBorders walks an ordered list of per-state blocks, builds up each state along
 * the list, then lays each non-default state over the built-up default before converting.
 */
package app.style.convert

import app.gallery.model.BasicStateBlockModel
import app.gallery.model.BorderPropertiesModel
import app.gallery.model.ThemeColorModel
import network.model.BasicStateStylingBlock
import network.model.BorderStyle
import network.model.BorderStylingProperties

// Values set on the receiver take precedence over those of appendProps.
fun BorderStylingProperties?.mergeBorders(appendProps: BorderStylingProperties?): BorderStylingProperties? {
    // Returns null only when both sides are null. Otherwise each field comes from the receiver, or
    // from appendProps where the receiver's field is null.
    if (this == null && appendProps == null) return null
    return BorderStylingProperties(
        borderRadius = this?.borderRadius ?: appendProps?.borderRadius,
        borderColor = this?.borderColor ?: appendProps?.borderColor,
        borderWidth = this?.borderWidth ?: appendProps?.borderWidth,
        borderStyle = this?.borderStyle ?: appendProps?.borderStyle,
    )
}

fun BorderStylingProperties.toBorder(outer: Boolean): BorderPropertiesModel {
    val borderRadius = this.borderRadius ?: 0f
    val borderColor = this.borderColor.parseColor()
    // A missing width becomes "0", which expands to four zero widths.
    val borderWidth = this.borderWidth ?: "0"
    // Expands a space-separated shorthand of one to four widths to all four sides.
    val border: List<Float> =
        try {
            // Splitting on single spaces turns repeated spaces into empty tokens, so toFloat
            // throws and the catch below yields all zeros.
            val list =
                borderWidth
                    .split(" ")
                    .map {
                        it.toFloat()
                    }
            when (list.size) {
                1 -> listOf(list[0], list[0], list[0], list[0])
                2 -> listOf(list[0], list[1], list[0], list[1])
                // Example: "1 2 3" gives [1, 2, 3, 2], with the second value reused for the fourth
                // side.
                3 -> listOf(list[0], list[1], list[2], list[1])
                4 -> list
                else -> listOf(0f, 0f, 0f, 0f)
            }
        } catch (e: Exception) {
            listOf(0f, 0f, 0f, 0f)
        }
    // A null style counts as Solid, and the when below covers both network constants.
    val isDotted = this.borderStyle ?: BorderStyle.Solid
    val borderStyle =
        when (isDotted) {
            BorderStyle.Dashed -> app.gallery.model.BorderStyle.Dashed
            BorderStyle.Solid -> app.gallery.model.BorderStyle.Solid
        }
    return BorderPropertiesModel(
        borderRadius = borderRadius,
        borderColor = borderColor,
        borderWidth = border,
        borderStyle = borderStyle,
        useTopCornerRadius = outer,
    )
}

// Each state accumulates its values along the list and falls back to the default style.
fun toBorders(
    properties: ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>,
    outer: Boolean,
): ArrayList<BasicStateBlockModel<BorderPropertiesModel>> {
    // The mapping lambda captures these accumulators and they persist across iterations, so each
    // output block reflects every block before it in the list.
    var parent: BorderStylingProperties? = null
    var pressed: BorderStylingProperties? = null
    var hovered: BorderStylingProperties? = null
    var focussed: BorderStylingProperties? = null
    var disabled: BorderStylingProperties? = null

    return properties.mapTo(ArrayList(properties.size)) { block ->
        parent = block.defaultStyle.mergeBorders(parent)
        // When a block has no pressed style, the accumulated pressed value carries over, just as
        // parent keeps accumulating.
        pressed = block.pressed.mergeBorders(pressed)
        hovered = block.hovered.mergeBorders(hovered)
        focussed = block.focussed.mergeBorders(focussed)
        disabled = block.disabled.mergeBorders(disabled)
        // A state is null only when neither it nor the default has built up any value. The
        // fallback default uses Dashed and ignores outer, so useTopCornerRadius is false.
        BasicStateBlockModel(
            pressed = pressed.mergeBorders(parent)?.toBorder(outer),
            hovered = hovered.mergeBorders(parent)?.toBorder(outer),
            focussed = focussed.mergeBorders(parent)?.toBorder(outer),
            disabled = disabled.mergeBorders(parent)?.toBorder(outer),
            defaultStyle = parent?.toBorder(outer) ?: BorderPropertiesModel(
                borderRadius = 0f,
                borderColor = ThemeColorModel(null, null),
                borderWidth = listOf(0f, 0f, 0f, 0f),
                borderStyle = app.gallery.model.BorderStyle.Dashed,
                useTopCornerRadius = false,
            ),
        )
    }
}
