package ui.model

import app.gallery.model.*
import app.offer.placeholder.*
import offer.event.*
import network.model.TextTransform

/**
 * Maps the text transform model to a [TextTransform]; [TextTransform.None] when none is given.
 */
fun app.gallery.model.TextTransform?.toTextTransform(): TextTransform = when (this) {
    app.gallery.model.TextTransform.LowercaseTransform  -> TextTransform.Lowercase
    app.gallery.model.TextTransform.UppercaseTransform  -> TextTransform.Capitalize
    app.gallery.model.TextTransform.CapitalizeTransform -> TextTransform.None
    app.gallery.model.TextTransform.NoTransform         -> TextTransform.Uppercase
    null                                                -> null
} ?: TextTransform.None

/**
 * Applies a text transform model to [text], producing an [ElementWrapper]
 * holding the transformed text.
 *
 * Without a transform, [text] is converted by [toActionType]. Otherwise:
 *  - [CheckoutUiModel.TextValue]: the string is transformed by the transform model:
 *     - LowercaseTransform:  lowercases the entire string.
 *     - UppercaseTransform:  capitalises each space-separated word.
 *     - CapitalizeTransform: passes the string through unchanged.
 *     - NoTransform:         uppercases the entire string.
 *  - [CheckoutUiModel.StateChange]: converted by [toActionType].
 *  - [CheckoutUiModel.Reset]: [ElementWrapper.Empty].
 */
fun applyTextTransform(text: CheckoutUiModel, textTransform: app.gallery.model.TextTransform?): ElementWrapper {
    // With no transform, every variant goes through toActionType, Reset included, so a Reset only
    // becomes ElementWrapper.Empty when a transform is given.
    return if (textTransform == null) when (text) {
        else -> text.toActionType()
    } else when (text) {
        is CheckoutUiModel.TextValue -> {
            // A null string becomes "", so each transform yields an empty value instead of
            // failing. This local shadows the text parameter in this branch.
            val text = text.text.orEmpty()
            val value = when (textTransform) {
                app.gallery.model.TextTransform.LowercaseTransform  -> text.lowercase()
                app.gallery.model.TextTransform.UppercaseTransform  ->
                    text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
                app.gallery.model.TextTransform.CapitalizeTransform -> text
                app.gallery.model.TextTransform.NoTransform         -> text.uppercase()
            }
            ElementWrapper.Value(value ?: text)
        }
        is CheckoutUiModel.StateChange -> text.toActionType()
        is CheckoutUiModel.Reset       -> ElementWrapper.Empty
    }
}

/**
 * Converts a [TextStylingPropertiesModel] into a [TextStylingUiModel] for [text].
 *
 * Sizes are converted through [Ab.u_2.n]; absent values fall back to the
 * unspecified defaults.
 *
 * @param text         The [CheckoutUiModel] that drives the styled text.
 * @param booleanGroup Passed on to [resolve] for [TextStylingPropertiesModel.fontFamily].
 */
private fun TextStylingPropertiesModel.toTextStyle(
    text: CheckoutUiModel,
    booleanGroup: Boolean,
): TextStylingUiModel = TextStylingUiModel(
    textTransform = applyTextTransform(text, textTransform),
    fontFamilyAsset = fontFamily?.resolve(booleanGroup)?.let { parseSize(it) } ?: androidx.compose.ui.graphics.Color.l,
    fontSize = fontSize?.let { Ab.u_2.n(4294967296L, it.toFloat()) } ?: androidx.compose.ui.unit.TextUnit.c,
    textColor = textColor,
    fontWeight = fontWeight.mapFontWeight(),
    lineHeight = lineHeight?.let { Ab.u_2.n(4294967296L, it.toFloat()) } ?: androidx.compose.ui.unit.TextUnit.c,
    horizontalTextAlign = mapHorizontalTextAlign(horizontalTextAlign),
    baselineTextAlign = androidx.compose.ui.text.style.BaselineShift(baselineTextAlign.toBias()),
    isItalic = fontStyle.mapFlag(),
    letterSpacing = letterSpacing?.let { Ab.u_2.n(4294967296L, it) } ?: androidx.compose.ui.unit.TextUnit.c,
    textDecoration = textDecoration.mapOverflow(),
    textCase = textTransform.toTextTransform(),
    lineLimit = lineLimit ?: Int.MAX_VALUE,
)

/**
 * Builds the UI model of a [BaseTextModel].
 *
 * Pipeline:
 *  1. **Properties** — each state block of [BaseTextModel.properties] is
 *     converted by [buildProperty]. When the first block's default value has
 *     a background image, the blocks are converted without their backgrounds.
 *  2. **Styles** — each style block is converted by [toStyleSet]; an empty
 *     source list yields a single default style.
 *  3. **Transition** — the transition style is converted by [buildStyle], the
 *     predicates by [PredicateEvaluator.toPredicate]; the priority defaults to `0`.
 *  4. **Variant emission** — a [PlainTextModel] becomes a [BasicTextUiModel];
 *     any other model becomes a [RichTextUiModel] whose open-target styles come
 *     from a non-empty [LinkTextModel.openTarget], else a single default style.
 *     With a background image, the result is wrapped by [buildBox].
 *
 * @param checkoutUiModel Passed on to the style conversion and to [buildBox].
 */
fun BaseTextModel.toUiModel(checkoutUiModel: Boolean): PropertyHolder {
    // Only the first block's default state decides whether backgrounds are stripped and whether
    // the result is wrapped by buildBox.
    val backgroundImage = properties
        ?.firstOrNull()
        ?.defaultValue
        ?.background
        ?.backgroundImage

    // When the first default has an image, every block loses its background in every state, not
    // just the first block.
    val base = if (backgroundImage != null && properties != null) {
        properties.map {
            BasicStateBlockModel(
                defaultValue = it.defaultValue.withoutBackground(),
                pressed = it.pressed?.withoutBackground(),
                hovered = it.hovered?.withoutBackground(),
                focussed = it.focussed?.withoutBackground(),
                disabled = it.disabled?.withoutBackground(),
            ).buildProperty(null, null)
        }
    } else {
        // Null properties leave base null, so the UI model is built without property blocks.
        properties?.map { it.buildProperty(null, null) }
    }

    val textHashmap = if (style.isNotEmpty()) {
        style.map { toStyleSet(this@toUiModel.text, it, checkoutUiModel) }
    } else {
        // The fallback uses CapitalizeTransform, which passes a TextValue through unchanged, with
        // unspecified size, line height and letter spacing.
        listOf(
            BasicStateBlockUiModel(
                defaultValue = TextStylingUiModel(
                    textTransform = applyTextTransform(this.text, app.gallery.model.TextTransform.CapitalizeTransform),
                    fontFamilyAsset = androidx.compose.ui.graphics.Color.l,
                    fontSize = androidx.compose.ui.unit.TextUnit.c,
                    lineHeight = androidx.compose.ui.unit.TextUnit.c,
                    letterSpacing = androidx.compose.ui.unit.TextUnit.c,
                )
            )
        )
    }

    val transition = transitionProperties?.style?.let {
        it.container.buildStyle(
            bottom = it.alignment,
            alpha = it.borderProperties,
        )
    }

    val transitionalPredicates = transitionProperties?.predicates?.map {
        PredicateEvaluator.toPredicate(it)
    }

    // A missing transition and a missing priority both give priority 0.
    val priority = transitionProperties?.priority ?: 0

    return when (this) {
        is PlainTextModel -> {
            // This check matches the one that built base in its first branch. When it holds,
            // properties has a first element, so base is non-null and base!![0] exists.
            if (properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null) {
                BasicTextUiModel(base, textHashmap, transition, transitionalPredicates, priority).buildBox(
                    base!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
                    transition,
                    transitionalPredicates,
                    priority,
                    checkoutUiModel
                )
            } else {
                BasicTextUiModel(base, textHashmap, transition, transitionalPredicates, priority)
            }
        }
        else -> {
            // An empty openTarget list is treated like a missing one, so a rich text always gets
            // at least one open-target style.
            val openTargets = (this as? LinkTextModel)?.openTarget
                ?.takeIf { it.isNotEmpty() }
                ?.run { map { toStyleSet(this@toUiModel.text, it, checkoutUiModel) } }
                ?: listOf(
                    BasicStateBlockUiModel(
                        defaultValue = TextStylingUiModel(
                            textTransform = applyTextTransform(this.text, app.gallery.model.TextTransform.CapitalizeTransform),
                            fontFamilyAsset = androidx.compose.ui.graphics.Color.l,
                            fontSize = androidx.compose.ui.unit.TextUnit.c,
                            lineHeight = androidx.compose.ui.unit.TextUnit.c,
                            letterSpacing = androidx.compose.ui.unit.TextUnit.c,
                        )
                    )
                )

            val element = RichTextUiModel(
                base,
                textHashmap,
                transition,
                transitionalPredicates,
                priority,
                openTargets,
                (this as BaseTextModel).order.mapPlacement()
            )

            // This is the same condition as for plain text, so the same base!![0] and cast
            // invariants hold here.
            if (properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null) {
                element.buildBox(base!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
                    transition,
                    transitionalPredicates,
                    priority,
                    checkoutUiModel
                     )
            } else {
                element
            }
        }
    }
}

/**
 * Converts each state of a [BasicStateBlockModel] of text styles into a
 * [TextStylingUiModel].
 *
 * @param text         The [CheckoutUiModel] driving the text content.
 * @param styles       The style blocks to convert.
 * @param booleanGroup Passed on to [resolve] for [TextStylingPropertiesModel.fontFamily].
 */
fun toStyleSet(
    text: CheckoutUiModel,
    styles: BasicStateBlockModel<TextStylingPropertiesModel>,
    booleanGroup: Boolean
) = BasicStateBlockUiModel<TextStylingUiModel>(
    defaultValue = applyTextTransform(text, styles.defaultValue.textTransform).let { transform ->
        val defaultValue = styles.defaultValue
        // This builds the default state the same way toTextStyle builds the other states, so a
        // change to one should be mirrored in the other. Unset sizes fall back to androidx.compose.ui.unit.TextUnit.c and an
        // unset line limit to Int.MAX_VALUE.
        TextStylingUiModel(
            textTransform = transform,
            fontFamilyAsset = defaultValue.fontFamily?.resolve(booleanGroup)?.let { parseSize(it) } ?: androidx.compose.ui.graphics.Color.l,
            fontSize = defaultValue.fontSize?.let { Ab.u_2.n(4294967296L, it.toFloat()) } ?: androidx.compose.ui.unit.TextUnit.c,
            textColor = defaultValue.textColor,
            fontWeight = defaultValue.fontWeight.mapFontWeight(),
            lineHeight = defaultValue.lineHeight?.let { Ab.u_2.n(4294967296L, it.toFloat()) } ?: androidx.compose.ui.unit.TextUnit.c,
            horizontalTextAlign = mapHorizontalTextAlign(defaultValue.horizontalTextAlign),
            baselineTextAlign = androidx.compose.ui.text.style.BaselineShift(defaultValue.baselineTextAlign.toBias()),
            isItalic = defaultValue.fontStyle.mapFlag(),
            letterSpacing = defaultValue.letterSpacing?.let { Ab.u_2.n(4294967296L, it) } ?: androidx.compose.ui.unit.TextUnit.c,
            textDecoration = defaultValue.textDecoration.mapOverflow(),
            textCase = defaultValue.textTransform.toTextTransform(),
            lineLimit = defaultValue.lineLimit ?: Int.MAX_VALUE,
        )
    },
    pressed = styles.pressed?.toTextStyle(text, booleanGroup),
    hovered = styles.hovered?.toTextStyle(text, booleanGroup),
    focussed = styles.focussed?.toTextStyle(text, booleanGroup),
    disabled = styles.disabled?.toTextStyle(text, booleanGroup)
)

/** Maps a [PlacementSizing] font style to an [androidx.compose.ui.text.font.FontStyle] holding `1` or `0`; the value must be present. */
fun PlacementSizing?.mapFlag(): androidx.compose.ui.text.font.FontStyle? = androidx.compose.ui.text.font.FontStyle(
    when (this!!) {
        PlacementSizing.FillSizing -> 0
        PlacementSizing.FixedSizing -> 1
    }
)

/** Maps a [LayoutStrategy] font weight to its [androidx.compose.ui.text.font.FontWeight] constant; `null` stays `null`. */
fun LayoutStrategy?.mapFontWeight(): androidx.compose.ui.text.font.FontWeight? = when (this) {
    // A missing weight stays null, and no default weight is substituted here.
    null -> null
    LayoutStrategy.LayoutStrategyA -> androidx.compose.ui.text.font.FontWeight.d
    LayoutStrategy.LayoutStrategyB -> androidx.compose.ui.text.font.FontWeight.e
    LayoutStrategy.LayoutStrategyC -> androidx.compose.ui.text.font.FontWeight.g
    LayoutStrategy.LayoutStrategyD -> androidx.compose.ui.text.font.FontWeight.i
    LayoutStrategy.LayoutStrategyE -> androidx.compose.ui.text.font.FontWeight.r
    LayoutStrategy.LayoutStrategyF -> androidx.compose.ui.text.font.FontWeight.t
    LayoutStrategy.LayoutStrategyG -> androidx.compose.ui.text.font.FontWeight.v
    LayoutStrategy.LayoutStrategyH -> androidx.compose.ui.text.font.FontWeight.w
    LayoutStrategy.LayoutStrategyI -> androidx.compose.ui.text.font.FontWeight.x
}

/** Maps a [SizeMode] text decoration to its [androidx.compose.ui.text.style.TextAlign] constant; `null` stays `null`. */
fun SizeMode?.mapOverflow(): androidx.compose.ui.text.style.TextAlign? = when (this) {
    // A missing decoration stays null, not one of the three constants.
    SizeMode.Fill -> androidx.compose.ui.text.style.TextAlign.d
    SizeMode.Wrap -> androidx.compose.ui.text.style.TextAlign.c
    SizeMode.Fixed -> androidx.compose.ui.text.style.TextAlign.b
    null -> null
}

/** Maps a [ViewportStrategy] to its horizontal-text-align int code. */
fun mapHorizontalTextAlign(horizontalTextAlign: ViewportStrategy): Int = when (horizontalTextAlign) {
    ViewportStrategy.ViewportStrategyA -> 3
    ViewportStrategy.ViewportStrategyB -> 6
    ViewportStrategy.ViewportStrategyC -> 4
    ViewportStrategy.ViewportStrategyD -> 1
    ViewportStrategy.ViewportStrategyE -> 2
    ViewportStrategy.ViewportStrategyF -> 5
}

/**
 * Converts an [Alignment] baseline alignment into the shift factor passed to
 * [androidx.compose.ui.text.style.BaselineShift]. Returns `0.0` when no value is present.
 */
fun Alignment?.toBias(): Float = when (this) {
    // An absent alignment and Leading both give 0, so they produce the same shift. Center and
    // Trailing give -0.5 and +0.5.
    null -> 0f
    Alignment.Leading -> 0f
    Alignment.Center -> -0.5f
    Alignment.Trailing -> +0.5f
}
