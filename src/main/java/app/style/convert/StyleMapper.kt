/*
 * Converts network styling blocks into the gallery's style models. mapStyles is the entry point:
 * it walks a list of state blocks, carrying a running merge of each state from one entry to the
 * next. It passes each merged block to mapStateStyles, which builds the default style and merges
 * every present state over it. buildStyle turns one set of dimension, spacing, flex-child and
 * background properties into a GeneralPropertiesModel, using parseEdges, parseIntList,
 * mapScaleMode, mapImage and parseColor for the individual fields.
 */
package app.style.convert

import app.gallery.model.AnimationStrategy
import app.gallery.model.BackgroundImageModel
import app.gallery.model.BackgroundProperties
import app.gallery.model.BasicStateBlockModel
import app.gallery.model.ContainerChildPropertiesModel
import app.gallery.model.Density
import app.gallery.model.DimensionModel
import app.gallery.model.GeneralPropertiesModel
import app.gallery.model.Offset
import app.gallery.model.Padding
import app.gallery.model.PlacementAnimation
import app.gallery.model.ScaleStrategy
import app.gallery.model.SpacingPropertiesModel
import app.gallery.model.ThemeColorModel
import app.gallery.model.ThemeUrlModel
import app.gallery.model.Variant
import app.gallery.model.VerticalAlign
import app.common.info.parseHexColor
import network.model.BackgroundImagePosition
import network.model.BackgroundImageScale
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.DimensionHeightFitValue
import network.model.DimensionHeightValue
import network.model.DimensionStylingProperties
import network.model.DimensionWidthFitValue
import network.model.DimensionWidthValue
import network.model.FlexAlignment
import network.model.FlexChildStylingProperties
import network.model.GeneralProperties
import network.model.SpacingStylingProperties
import network.model.ThemeColor
import network.model.mergeBackground
import network.model.mergeDimension
import network.model.mergeFlexChild
import network.model.mergeStyles
import network.model.mergeText

/**
 * A null color gives a model with both slots null rather than failing, so callers can pass an
 * absent color straight through.
 */
fun parseColor(c: ThemeColor?) : ThemeColorModel {
    if (c == null) {
        return ThemeColorModel(null, null)
    }
    val lc = c.light
    val dc = c.dark
    // The parsed values are thrown away and the original strings are kept; parseHexColor is called
    // only so a malformed light or dark value fails here, and any exception it throws becomes an
    // IllegalArgumentException naming the whole ThemeColor.
    try {
        // Validate both colors before building the model
        lc.parseHexColor()
        dc?.parseHexColor()
        return ThemeColorModel(lc, dc)
    } catch (e: Exception) {
        throw IllegalArgumentException("Error parsing color $c")
    }
}

/**
 * The color and the image are each null when the matching network field is absent, so
 * BackgroundProperties can hold either, both or neither.
 */
fun mapImage(f: BackgroundStylingProperties) : BackgroundProperties {
    val color = f.backgroundColor?.let { parseColor(it) }
    val bi = f.backgroundImage?.let {
        BackgroundImageModel(ThemeUrlModel(
            light = it.url.light,
            dark = it.url.dark),
            when (it.position) {
                BackgroundImagePosition.Top -> Variant.Ghost
                BackgroundImagePosition.Right -> Variant.Tonal
                BackgroundImagePosition.Bottom -> Variant.Default
                BackgroundImagePosition.Left -> Variant.Elevated
                BackgroundImagePosition.Center -> Variant.TextOnly
                BackgroundImagePosition.TopRight -> Variant.Plain
                BackgroundImagePosition.TopLeft -> Variant.Link
                BackgroundImagePosition.BottomLeft -> Variant.Filled
                BackgroundImagePosition.BottomRight -> Variant.Outlined
                else -> {
                    null
                }
            },
            when (it.scale) {
                // The three named scales become Density values, and any other scale gives null.
                BackgroundImageScale.Crop -> Density.Compact
                BackgroundImageScale.Fit -> Density.Comfortable
                BackgroundImageScale.Fill -> Density.Regular
                else -> {
                    null
                }
            })
    }
    return BackgroundProperties(color, bi)
}

/**
 * The when needs no else, so the two listed values cover every DimensionWidthFitValue; a null Fit,
 * or a width of another kind, gives null.
 */
fun mapScaleMode(c: DimensionWidthValue.Fit?): PlacementAnimation? = when (c?.value) {
    DimensionWidthFitValue.WrapContent -> PlacementAnimation.ExitAnimation
    DimensionWidthFitValue.FitWidth -> PlacementAnimation.EnterAnimation
    null -> null
}

/**
 * The text is split on single spaces and only the first cnt tokens are kept. A token that is not
 * an integer becomes null, so "8 x 3" with cnt 3 gives [8, null, 3].
 */
fun parseIntList(cnt: Int, s: String) : List<Int?> {
    return s.split(' ').take(cnt).map { it.toIntOrNull() }
}

/**
 * The values follow the CSS shorthand order, at most four: top, right, bottom, left. Any token
 * that is not an integer counts as 0.
 */
fun parseEdges(s: String?) : Padding {
    if (s == null) {
        return Padding(0,0,0,0)
    }
    val parts = parseIntList(4, s)
    return when (parts.size) {
        // A single value sets all four sides, so "6" gives Padding(6, 6, 6, 6).
        1 -> parts[0].let { Padding(it ?: 0, it ?: 0, it ?: 0, it ?: 0) }
        // With two values the first is top and bottom and the second is right and left, so "4 8"
        // gives Padding(4, 8, 4, 8).
        2 -> parts[0].let { t -> parts[1].let { rl-> Padding(t ?: 0, rl ?: 0, t ?: 0, rl ?: 0) } }
        // With three values the middle one is used for both right and left, so "4 8 12" gives
        // Padding(4, 8, 12, 8).
        3 -> parts[0].let { t -> parts[1].let { rl-> parts[2].let { b-> Padding(t ?: 0, rl ?: 0, b ?: 0, rl ?: 0) } } }
        4 -> parts[0].let { t -> parts[1].let { r-> parts[2].let { b-> parts[3].let { l-> Padding(t ?: 0, r ?: 0, b ?: 0, l ?: 0) } } } }
        else -> {
            Padding(0,0,0,0)
        }
    }
}

/**
 * The default style is mapped as it stands. Each state that is present first has its four property
 * groups merged with the default's by the merge helpers, and is then built. An absent state stays
 * null in the model.
 */
fun mapStateStyles(properties: BasicStateStylingBlock<GeneralProperties>): BasicStateBlockModel<GeneralPropertiesModel> {
    val default = properties.defaultStyle

    return BasicStateBlockModel(
        buildStyle(default.dimension, default.spacing, default.flexChild, default.background),
        properties.pressed?.let {
            // Spacing is merged with mergeText, not a spacing-specific helper, while the other
            // three groups use their own merge functions.
            buildStyle(
                it.dimension.mergeDimension(default.dimension),
                it.spacing.mergeText(default.spacing),
                it.flexChild.mergeFlexChild(default.flexChild),
                it.background.mergeBackground(default.background),
            )
        },
        properties.hovered?.let {
            buildStyle(
                it.dimension.mergeDimension(default.dimension),
                it.spacing.mergeText(default.spacing),
                it.flexChild.mergeFlexChild(default.flexChild),
                it.background.mergeBackground(default.background),
            )
        },
        properties.focussed?.let {
            buildStyle(
                it.dimension.mergeDimension(default.dimension),
                it.spacing.mergeText(default.spacing),
                it.flexChild.mergeFlexChild(default.flexChild),
                it.background.mergeBackground(default.background),
            )
        },
        properties.disabled?.let {
            buildStyle(
                it.dimension.mergeDimension(default.dimension),
                it.spacing.mergeText(default.spacing),
                it.flexChild.mergeFlexChild(default.flexChild),
                it.background.mergeBackground(default.background),
            )
        }
    )
}

/**
 * Each group maps independently. A null spacing, flex-child or background leaves that slot null,
 * but a null dimension still yields a DimensionModel.
 */
fun buildStyle(
    dimension: DimensionStylingProperties?,
    spacing: SpacingStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    background: BackgroundStylingProperties?
) = GeneralPropertiesModel(
    if (dimension != null)
        with(dimension) {
            // Width and height are each one of Fit, Fixed or Percentage. Only the slot matching
            // the actual subtype gets a value and the other two stay null. A percentage is stored
            // as a fraction, so a Percentage of 50 becomes 0.5f.
            DimensionModel(
                width.let { it as? DimensionWidthValue.Fit }.let { mapScaleMode(it) },
                width.let { it as? DimensionWidthValue.Fixed }
                    ?.let { fixedWidth -> fixedWidth.value.toInt() },
                width.let { it as? DimensionWidthValue.Percentage }
                    ?.let { percentageWidth ->
                        percentageWidth.value.toFloat().let { v -> v / 100 }
                    },
                minWidth?.toInt(),
                maxWidth?.toInt(),
                height.let { it as? DimensionHeightValue.Fit }?.let { fitAnimation ->
                    when (fitAnimation.value) {
                        // Unlike the width mapping, this when has an else branch, so height fit
                        // values other than these two give a null strategy.
                        DimensionHeightFitValue.WrapContent -> ScaleStrategy.ScaleStrategyB
                        DimensionHeightFitValue.FitHeight -> ScaleStrategy.ScaleStrategyA
                        else -> {
                            null
                        }
                    }
                },
                height.let { it as? DimensionHeightValue.Fixed }?.let { fixedHeight -> fixedHeight.value.toInt() },
                height.let { it as? DimensionHeightValue.Percentage }?.let { percentageHeight ->
                    percentageHeight.value.toFloat().let { v -> v / 100 }
                },
                minHeight?.toInt(),
                maxHeight?.toInt(),
                rotateZ
            )
        }
    else {
        // With no dimension the only value passed is mapScaleMode(null), which is null; every
        // other DimensionModel field takes its default.
        DimensionModel(mapScaleMode(null))
    },
    spacing?.let {
        // The offset reads at most two integers, x then y. A missing or non-numeric entry becomes
        // 0, so "5" gives Offset(5, 0), and a null offset gives Offset(0, 0).
        SpacingPropertiesModel(
            padding = parseEdges(it.padding),
            margin = parseEdges(it.margin),
            offset = it.offset?.let { o ->
                parseIntList(2, o).let { xy -> Offset(xy.getOrNull(0) ?: 0, xy.getOrNull(1) ?: 0) }
            } ?: Offset(0, 0)
        )
    },
    flexChild?.let {
        // alignSelf feeds both horizontalAlign and verticalAlign, so one value sets both. A null
        // or unlisted alignment leaves both null.
        ContainerChildPropertiesModel(
            weight = it.weight,
            order = it.order,
            horizontalAlign =
                when (it.alignSelf) {
                    FlexAlignment.Center -> AnimationStrategy.AnimationStrategyA
                    FlexAlignment.FlexStart -> AnimationStrategy.AnimationStrategyC
                    FlexAlignment.FlexEnd -> AnimationStrategy.AnimationStrategyB
                    FlexAlignment.Stretch -> AnimationStrategy.AnimationStrategyD
                    else -> {
                        null
                    }
                },
            verticalAlign =
                when (it.alignSelf) {
                    FlexAlignment.Center -> VerticalAlign.Center
                    FlexAlignment.FlexStart -> VerticalAlign.FlexStart
                    FlexAlignment.FlexEnd -> VerticalAlign.FlexEnd
                    FlexAlignment.Stretch -> VerticalAlign.Stretch
                    else -> {
                        null
                    }
                }
        )
    },
    background?.let { mapImage(it) }
)

/**
 * The result has one entry per input block, in the same order. Entry i reflects blocks 0 through
 * i, because each state is folded into an accumulator that carries over to the next block, so
 * reordering the input changes the output.
 */
fun mapStyles(styles: ArrayList<BasicStateStylingBlock<GeneralProperties>>): ArrayList<BasicStateBlockModel<GeneralPropertiesModel>> {
    // These accumulators are captured and reassigned inside map, which runs in list order, so each
    // one holds the merge of everything seen so far.
    var default: GeneralProperties? = null
    var pressed: GeneralProperties? = null
    var hovered: GeneralProperties? = null
    var focussed: GeneralProperties? = null
    var disabled: GeneralProperties? = null
    return ArrayList(
        styles.map {
            // The current block's default groups are merged with the running default, which is
            // null for the first block. After this line default is never null, so the later
            // default!! holds.
            default = GeneralProperties(
                it.defaultStyle.dimension.mergeDimension(default?.dimension),
                it.defaultStyle.spacing.mergeText(default?.spacing),
                it.defaultStyle.flexChild.mergeFlexChild(default?.flexChild),
                it.defaultStyle.background.mergeBackground(default?.background)
            )
            // The state's four groups are copied into a new GeneralProperties, or null is passed
            // when the block has no pressed state, and mergeStyles folds it into the running
            // pressed value. The hovered, focussed and disabled branches below repeat this
            // pattern.
            pressed = mergeStyles(if (it.pressed != null) GeneralProperties(
                it.pressed?.dimension,
                it.pressed?.spacing,
                it.pressed?.flexChild,
                it.pressed?.background
            ) else null, pressed)
            hovered = mergeStyles(if (it.hovered != null) GeneralProperties(
                it.hovered?.dimension,
                it.hovered?.spacing,
                it.hovered?.flexChild,
                it.hovered?.background
            ) else null, hovered)
            focussed = mergeStyles(if (it.focussed != null) GeneralProperties(
                it.focussed?.dimension,
                it.focussed?.spacing,
                it.focussed?.flexChild,
                it.focussed?.background
            ) else null, focussed)
            disabled = mergeStyles(if (it.disabled != null) GeneralProperties(
                it.disabled?.dimension,
                it.disabled?.spacing,
                it.disabled?.flexChild,
                it.disabled?.background
            )else null, disabled)

            // The accumulated block goes through mapStateStyles, which merges each accumulated
            // state with the accumulated default again before building it.
            return@map mapStateStyles(
                BasicStateStylingBlock(
                    defaultStyle = default!!,
                    pressed = pressed,
                    hovered = hovered,
                    focussed = focussed,
                    disabled = disabled
                )
            )
        }
    )
}
