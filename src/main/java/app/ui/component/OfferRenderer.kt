/*
 * Renders the offer counter label of a container, either as rich HTML text or as a single line of
 * plain Compose Text. renderOffer clamps the item index and picks the style and text models for
 * the current pseudo state. It resolves an animated style through the transition state and fills
 * the text in from the viewport position. For RichTextUiModel it also chooses per-state link
 * styling. resolveTypeface turns a family name into a FontFamily by checking the
 * LocalFontFamilyStore maps in a fixed order, writing loaded families back into its fontCache and
 * reporting failures through onEventSent.
 */
package app.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import offer.event.UiEvent
import fonts.FontFileResolver
import kotlin.math.ceil
import locals.LocalFontFamilyStore
import ui.model.ContainerUiModel
import model.LayoutMapper
import ui.model.PseudoState
import ui.model.RichTextUiModel
import ui.model.TextContent
import network.model.TextTransform
import ui.model.ViewableItemUtils
import ui.model.ViewportInfo
import richtext.RichTextTransform
import richtext.asHtml

/**
 * Draws nothing when the text model's content is neither Value nor State, or when the resulting
 * string is empty.
 */
@Composable
fun renderOffer(
    uiModel: ContainerUiModel,
    index: Int,
    time: Long,
    componentState: ViewportInfo,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clamp the index into the range of the available style properties.
    var propertiesIndex = index
    val maxPropsIndex = (uiModel.properties?.size ?: 0) - 1
    // For example, 3 properties and index 5 give maxPropsIndex 2, so propertiesIndex becomes 2. A
    // null or empty list gives maxPropsIndex -1, so any index of 0 or more becomes 0.
    if (index > maxPropsIndex) propertiesIndex =
        if (!uiModel.properties.isNullOrEmpty()) (uiModel.properties?.size ?: 0) - 1 else 0

    val styleUiModel = LayoutMapper.selectValue(pseudoState, propertiesIndex, uiModel.properties)

    val textUiModels = uiModel.alignments

    // When no alignment matches the pseudo state, the first alignment's defaultValue is used, so
    // this needs alignments to be non-empty.
    val currentTextUiModel =
        LayoutMapper.selectValue(pseudoState, propertiesIndex, uiModel.alignments) ?: textUiModels[0].defaultValue

    val baseStateProvider =
        rememberTransitionState(uiModel.transitionProperty, uiModel.children, time, componentState, index)
    // The provider's current value feeds resolveStyle, together with the transition property and
    // duration, so that font size, line height and colour are read below as animated values.
    val currentStateProvider = baseStateProvider.value

    val resolvedStyle = resolveStyle(
        currentStateProvider,
        styleUiModel,
        uiModel.transitionProperty,
        componentState.hasMore,
        uiModel.transitionDuration,
        currentTextUiModel,
    )
    val mod = buildModifier(resolvedStyle, componentState.hasMore)

    // viewableCount is the number of items visible at once, and it is the page size for the
    // counter below.
    val viewableCount = ViewableItemUtils.resolveViewableCount(index, componentState.viewableItems)

    val nonNullContent = currentTextUiModel.text
    val text = when (nonNullContent) {
        is TextContent.Value -> {
            // Fill in the current / total offer placeholders.
            val currentStrValue = nonNullContent.text
            val currentIndex = componentState.firstIndex
            // Worked example: firstIndex 4 and viewableCount 2 give ceil(2.0) + 1 = 3; lastIndex 9
            // gives totalOffers ceil(4.5) = 5, so the label shows 3 of 5.
            val numerator = ceil(currentIndex / viewableCount.toDouble()).toInt() + 1
            val denominator = componentState.lastIndex
            val totalOffers = ceil(denominator / viewableCount.toDouble()).toInt()
            // minOf keeps the current page from exceeding the total near the end of the list.
            val currentOffer = minOf(numerator, totalOffers)

            currentStrValue
                .replace("%^CURRENT_OFFER^%", currentOffer.toString())
                .replace("%^TOTAL_OFFERS^%", totalOffers.toString())
        }

        is TextContent.State -> (componentState.firstIndex + 1).toString()

        else -> return
    }

    val animateFontSize = resolvedStyle.fontSize
    val animateLineHeight = resolvedStyle.lineHeight
    val animateTextColor = resolvedStyle.textColor
    // The line limit is the animated line-height value truncated to an integer, so a value of 2.7
    // allows 2 lines.
    val textMaxLines = animateLineHeight.value.toInt()
    // This check comes after style resolution, so the transition state is still remembered even
    // when nothing is drawn.
    if (text.isEmpty()) return

    if (uiModel is RichTextUiModel) {

        val linkStylingUiModels = uiModel.linkStyling

        var linkStylingIndex = index

        val maxSubLinkPropsIndex = linkStylingUiModels.size - 1

        // This uses the same clamping as the style properties. With an empty list the index is 0,
        // and each getOrNull below returns null.
        if (index > maxSubLinkPropsIndex) linkStylingIndex =
            if (linkStylingUiModels.isNotEmpty()) linkStylingUiModels.size - 1 else 0

        val pressedStyling = linkStylingUiModels.getOrNull(linkStylingIndex)?.pressed
        val focussedStyling = linkStylingUiModels.getOrNull(linkStylingIndex)?.focussed
        val hoveredStyling = linkStylingUiModels.getOrNull(linkStylingIndex)?.hovered
        val disabledStyling = linkStylingUiModels.getOrNull(linkStylingIndex)?.disabled
        // Priority is pressed, then focused, then hovered, and a state applies only if it has
        // styling. Otherwise the entry's defaultValue is used, falling back to the first entry,
        // which needs linkStyling to be non-empty.
        val currentLinkStyling = when {
            pseudoState.isPressed && pressedStyling != null -> pressedStyling
            pseudoState.isFocused && focussedStyling != null -> focussedStyling
            pseudoState.isHovered && hoveredStyling != null -> hoveredStyling
            else -> linkStylingUiModels.getOrNull(linkStylingIndex)?.defaultValue
                ?: linkStylingUiModels[0].defaultValue
        }

        val combinedModifier = modifier.then(mod)
        val linkTextTransform = currentLinkStyling.textTransform
        // The link SpanStyle takes each value from the chosen link styling. When that value is
        // Unspecified or null, it falls back to the animated or text-level value, and the link
        // typeface is resolved with the same fallbacks.
        return text.asHtml(
            modifier = combinedModifier,
            color = animateTextColor.value,
            fontSize = animateFontSize.value,
            baselineShift = currentTextUiModel.baselineShift,
            lineHeight = currentTextUiModel.lineHeight,
            maxLines = textMaxLines,
            fontFamily = resolveTypeface(
                currentTextUiModel.fontFamily,
                resolvedStyle.resolveTextStyle(),
                currentTextUiModel.fontStyle,
                onEventSent,
            ) ?: FontFamily.Default,
            fontWeight = resolvedStyle.resolveTextStyle(),
            onUrl = { url ->
                onEventSent(UiEvent.UrlSelection(url, target = uiModel.linkTarget))
            },
            textAlignment = currentTextUiModel.textAlign,
            letterSpacing = currentTextUiModel.letterSpacing,
            fontStyle = currentTextUiModel.fontStyle,
            textDecoration = currentTextUiModel.textDecoration,
            linkStyle = SpanStyle(
                color = currentLinkStyling.textColor.takeIf { it != Color.Unspecified }
                    ?: animateTextColor.value,
                fontSize = currentLinkStyling.fontSize.takeIf { it != TextUnit.Unspecified }
                    ?: animateFontSize.value,
                fontWeight = currentLinkStyling.fontWeight ?: resolvedStyle.resolveTextStyle(),
                fontFamily = resolveTypeface(
                    currentLinkStyling.fontFamily ?: currentTextUiModel.fontFamily,
                    currentLinkStyling.fontWeight ?: resolvedStyle.resolveTextStyle(),
                    currentLinkStyling.fontStyle ?: currentTextUiModel.fontStyle,
                    onEventSent,
                ) ?: FontFamily.Default,
                fontStyle = currentLinkStyling.fontStyle ?: currentTextUiModel.fontStyle,
                letterSpacing = currentLinkStyling.letterSpacing.takeIf { it != TextUnit.Unspecified }
                    ?: currentTextUiModel.letterSpacing,
                baselineShift = currentLinkStyling.baselineShift ?: currentTextUiModel.baselineShift,
                textDecoration = currentLinkStyling.textDecoration ?: currentTextUiModel.textDecoration
            ),
            textTransform = remember(linkTextTransform) {
                // Maps the network transform onto the rich-text renderer's transform one to one,
                // recomputed only when linkTextTransform changes.
                when (linkTextTransform) {
                    TextTransform.None -> RichTextTransform.None
                    TextTransform.Capitalize -> RichTextTransform.Capitalize
                    TextTransform.UpperCase -> RichTextTransform.UpperCase
                    TextTransform.Lowercase -> RichTextTransform.Lowercase
                }
            }
        )
    } else {
        // Plain text does not wrap (softWrap is false) and is cut off with an ellipsis.
        Text(
            text = text,
            maxLines = textMaxLines,
            modifier = modifier.then(mod),
            style = TextStyle(
                color = animateTextColor.value,
                textAlign = currentTextUiModel.textAlign,
                fontFamily = resolveTypeface(
                    currentTextUiModel.fontFamily,
                    resolvedStyle.resolveTextStyle(),
                    currentTextUiModel.fontStyle,
                    onEventSent,
                ) ?: FontFamily.Default,
                fontSize = animateFontSize.value,
                fontWeight = resolvedStyle.resolveTextStyle(),
                fontStyle = currentTextUiModel.fontStyle,
                letterSpacing = currentTextUiModel.letterSpacing,
                baselineShift = currentTextUiModel.baselineShift,
                textDecoration = currentTextUiModel.textDecoration,
                lineHeight = currentTextUiModel.lineHeight
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false
        )
    }
}

// Resolves a font family by name from partner typefaces, the cache, asset paths or font files.
@Composable
fun resolveTypeface(
    fontFamily: String?,
    fontWeight: FontWeight?,
    fontStyle: FontStyle? = null,
    onEventSent: (UiEvent) -> Unit,
): FontFamily? {
    // The composition locals are read here because the remember block below is not composable.
    val context = LocalContext.current
    val fontFileLoader = LocalFontFamilyStore.current
    val fontWeightResolver = LocalFontFamilyResolver.current

    // remember is keyed on fontFamily, fontWeight and fontStyle, so the family is resolved again
    // whenever any of them changes.
    return remember(fontFamily, fontWeight, fontStyle) {
        // The first matching source wins: null name, then partner typefaces, then the cache, then
        // a single asset path, then per-weight family files or loadTypeface. onEventSent and
        // context are not remember keys, so the values captured on the first run are used until a
        // key changes.
        when {
            fontFamily == null -> null

            fontFileLoader.typefaces.containsKey(fontFamily) -> {
                val typeface = fontFileLoader.typefaces[fontFamily]?.get()
                // If the partner entry yields no typeface, an exception event is sent and null is
                // returned, without trying the other sources.
                typeface?.let { FontFamily(it) } ?: run {
                    onEventSent(
                        UiEvent.UiException(throwable = Throwable("Could not get partner typeface"))
                    )
                    null
                }
            }

            fontFileLoader.fontCache.containsKey(fontFamily) -> {
                // The cached value is returned as is, and it can be null because the last branch
                // also caches failed loads. A family that failed once therefore keeps resolving to
                // null from here.
                fontFileLoader.fontCache[fontFamily]
            }

            fontFileLoader.fontFilePathMap.containsKey(fontFamily) -> {
                try {
                    val fontPath = fontFileLoader.fontFilePathMap
                        .getOrDefault(fontFamily, "")
                    // A successful asset load is cached so later lookups take the fontCache
                    // branch. On an exception the error is reported and nothing is cached.
                    val typeface = android.graphics.Typeface.createFromAsset(
                        context.assets, fontPath
                    )
                    fontFileLoader.fontCache[fontFamily] = FontFamily(typeface)
                    fontFileLoader.fontCache[fontFamily]
                } catch (e: Exception) {
                    onEventSent(UiEvent.UiException(e))
                    null
                }
            }

            else -> {
                var loadedFont: FontFamily? =
                    if (fontFileLoader.familyTypefaces.containsKey(fontFamily)) {
                        try {
                            // Each file of the family becomes a Font with its own weight and
                            // style. Names present in fontFilePathMap load from assets, and the
                            // rest load from a file found by FontFileResolver.
                            val fonts = fontFileLoader.familyTypefaces[fontFamily]?.map { fontFile ->
                                when {
                                    fontFileLoader.fontFilePathMap.containsKey(fontFile.name) -> {
                                        Font(
                                            path = fontFileLoader.fontFilePathMap
                                                .getOrDefault(fontFile.name, ""),
                                            assetManager = context.assets,
                                            weight = fontFile.weight,
                                            style = fontFile.style
                                        )
                                    }

                                    else -> {
                                        val file = FontFileResolver.resolveFile(context, fontFile.name)
                                        Font(
                                            file = file,
                                            weight = fontFile.weight,
                                            style = fontFile.style
                                        )
                                    }
                                }
                            } ?: emptyList()
                            FontFamily(fonts)
                        } catch (e: Exception) {
                            // Any exception while building the per-file fonts falls back to
                            // loadTypeface, the same path taken for names that have no family
                            // entry.
                            fontFileLoader.loadTypeface(fontFamily, onEventSent, context)
                        }
                    } else {
                        fontFileLoader.loadTypeface(fontFamily, onEventSent, context)
                    }

                try {
                    // The resolver's result is discarded. The call only checks that the family can
                    // be resolved for the requested weight and style, defaulting to Normal, with
                    // all synthesis allowed.
                    fontWeightResolver.resolve(
                        loadedFont,
                        fontWeight ?: FontWeight.Normal,
                        fontStyle ?: FontStyle.Normal,
                        FontSynthesis.All
                    )
                } catch (e: Exception) {
                    onEventSent(
                        UiEvent.UiException(e)
                    )
                    // A failed resolve reports the exception and replaces the family with null,
                    // and that null is then cached.
                    loadedFont = null
                }
                // The result is cached even when it is null, so a failed name is not loaded again
                // through this branch.
                fontFileLoader.fontCache[fontFamily] = loadedFont
                fontFileLoader.fontCache[fontFamily]
            }
        }
    }
}
