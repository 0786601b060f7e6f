/*
 * Draws a horizontal row of page indicators for a paged viewport. The row splits items into pages
 * of viewableCount and builds one label per page. It resolves the row style through StyleRenderer
 * and adds one OfferItem for each page from startPosition onward. The current page comes from
 * firstIndex, and it decides whether each indicator uses the seen, active or default item model.
 * Each OfferItem resolves its own style the same way. It then renders a copy of its text model
 * with the page label swapped in, through OfferRenderer. An Empty indicator makes the row return
 * before anything is drawn.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import offer.event.UiEvent
import ui.model.BasicStateBlockUiModel
import ui.model.BasicTextUiModel
import ui.model.DynamicTextValue
import ui.model.IndicatorItemUiModel
import ui.model.ProgressIndicatorUiModel
import ui.model.PseudoState
import ui.model.TextContent
import ui.model.TextStylingUiModel
import ui.model.ViewportInfo
import ui.model.viewableCount

/**
 * Pages are counted in whole groups of viewableCount items. With lastIndex 10 and viewableCount 3,
 * totalItems is ceil((10 + 1) / 3) = 4 and the labels run "1" to "4".
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OfferRow(
    uiModel: ProgressIndicatorUiModel,
    width: Long,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    index: Int,
    modifier: Modifier,
) {
    // Compute viewable count
    val viewableCount = viewableCount(index, componentState.viewableItems)

    // Calculate total items based on viewable count
    val totalItems = kotlin.math.ceil(
        (componentState.lastIndex + 1).toDouble() / viewableCount.toDouble()
    ).toInt()

    // Clamp the index to the available properties
    val properties = uiModel.properties
    // With 3 properties and index 5, this gives 2. When properties is null or empty, the right
    // side is -1, so any index of zero or more falls through to 0.
    val themeSafeIndex = if (index <= (properties?.size ?: 0) - 1) {
        index
    } else if (!properties.isNullOrEmpty()) {
        properties.size - 1
    } else {
        0
    }

    // Generate indicator labels based on content type
    val indicatorLabels = when (val indicator = uiModel.indicator) {
        is TextContent.State -> when (indicator.state) {
            // Labels are 1-based page numbers. With totalItems 4, they are "1", "2", "3", "4".
            DynamicTextValue.OFFER_POSITION -> ArrayList<String>(totalItems).apply {
                repeat(totalItems) { add((it + 1).toString()) }
            }
        }

        is TextContent.Value -> ArrayList<String>(totalItems).apply {
            // Every page shows the same fixed text. If that text is empty, OfferItem draws the
            // pill with no label.
            repeat(totalItems) { add(indicator.text) }
        }
        is TextContent.Empty -> return
    }

    // Compute transition styling state
    val condition = StyleRenderer.rememberTransitionState(
        transitionProperty = uiModel.transitionProperty,
        transitionPredicates = uiModel.transitionPredicates,
        width = width,
        componentState = componentState,
        index = index
    ).value

    // Resolve default styling
    val defaultStyling = properties?.getOrNull(themeSafeIndex)?.defaultValue

    // Resolve styles
    val resolvedStyle = StyleRenderer.resolveStyle(
        condition,
        defaultStyling,
        uiModel.transitionProperty,
        componentState.hasMore,
        uiModel.transitionDuration,
    )

    // Position of the first visible page
    val firstVisibleIndex = kotlin.math.ceil(
        componentState.firstIndex.toDouble() / viewableCount.toDouble()
    )

    // Only render once the start position has been reached
    if (firstVisibleIndex + 1 >= uiModel.startPosition) {
        // The row is drawn only when the current page, counted from 1, has reached startPosition.
        // With firstIndex 4 and viewableCount 3, the page is ceil(4/3) = 2, so 2 + 1 = 3 and any
        // startPosition up to 3 shows the row. clearAndSetSemantics drops the pills' own
        // semantics, so accessibility services get one description for the whole row.
        LazyRow(
            modifier = modifier
                .then(
                    StyleRenderer.buildModifier(
                        style = resolvedStyle,
                        height = componentState.hasMore,
                    )
                )
                .semantics(mergeDescendants = true) {
                }
                .clearAndSetSemantics {
                    // A hidden row is kept out of accessibility, and it gets no page description.
                    if (uiModel.accessibilityHidden) {
                        invisibleToUser()
                    } else {
                        // With firstIndex 3 and viewableCount 3, this reads "Offer 2 of 4" when
                        // totalItems is 4. Because of ceil, a firstIndex of 4 is already counted
                        // as page 3.
                        contentDescription = "Offer %d of %d".format(
                            kotlin.math.ceil(componentState.firstIndex.toDouble() / viewableCount.toDouble()).toInt() + 1,
                            totalItems
                        )
                    }
                },
            horizontalArrangement = uiModel.horizontalArrangements[themeSafeIndex].defaultValue,
            verticalAlignment = uiModel.verticalAlignments[themeSafeIndex].defaultValue,
        ) {
            // Pages before startPosition are skipped. With totalItems 4 and startPosition 2, there
            // are 3 items, and actualIndex runs from 1 to 3. That is why labels are looked up by
            // actualIndex and not by rawIndex.
            items(
                count = totalItems - (uiModel.startPosition - 1),
            ) { rawIndex ->
                val actualIndex = uiModel.startPosition - 1 + rawIndex
                // This is the current page as a 0-based value, found with the same ceil division
                // as the description.
                val previousPosition = kotlin.math.ceil(componentState.firstIndex.toDouble() / viewableCount.toDouble())

                // Select appropriate indicator item
                val itemModel = when {
                    // Pages already passed use the seen item. If there is none, they use the plain
                    // indicator.
                    actualIndex < previousPosition -> uiModel.seenIndicatorItem
                        ?: uiModel.indicatorItem

                    // With firstIndex 3 and viewableCount 3, previousPosition is 1.0. Page 0 is
                    // seen, page 1 is active, and pages 2 and up use the default. The active page
                    // falls back to seen, then to the default.
                    actualIndex == previousPosition.toInt() -> uiModel.activeIndicatorItem
                        ?: uiModel.seenIndicatorItem
                        ?: uiModel.indicatorItem

                    else -> uiModel.indicatorItem
                }

                // The full label list is passed along, and OfferItem picks its own label by
                // itemIndex.
                OfferItem(
                    indicatorItem = itemModel,
                    width = width,
                    indicatorLabels = indicatorLabels,
                    itemIndex = actualIndex,
                    componentState = componentState,
                    onEventSent = onEventSent,
                    index = index,
                )
            }
        }
    }
}

/**
 * Styles a single page pill, then renders its label as text when that label is non-empty.
 */
@Composable
private fun OfferItem(
    indicatorItem: IndicatorItemUiModel,
    width: Long,
    indicatorLabels: ArrayList<String>,
    itemIndex: Int,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    index: Int,
) {
    // Clamp the index to the available properties
    val properties = indicatorItem.properties
    // This is the same clamping as in the row, but it is checked against this item's own
    // properties.
    val themeSafeIndex = if (index <= (properties?.size ?: 0) - 1) {
        index
    } else if (!properties.isNullOrEmpty()) {
        properties.size - 1
    } else {
        0
    }

    // This is null when properties is null or empty, so resolveStyle gets no default styling.
    val defaultStyling = properties?.getOrNull(themeSafeIndex)?.defaultValue

    // Compute transition styling state for this pill
    val condition = StyleRenderer.rememberTransitionState(
        transitionProperty = indicatorItem.transitionProperty,
        transitionPredicates = indicatorItem.transitionPredicates,
        width = width,
        componentState = componentState,
        index = index,
    ).value

    // Resolve styles
    val resolvedStyle = StyleRenderer.resolveStyle(
        condition,
        defaultStyling,
        indicatorItem.transitionProperty,
        componentState.hasMore,
        indicatorItem.transitionDuration,
    )

    // Build the pill box with alignment
    Box(
        modifier = StyleRenderer.buildModifier(
            style = resolvedStyle,
            height = componentState.hasMore,
        ).semantics(mergeDescendants = true) {
        },
        contentAlignment = indicatorItem.horizontalArrangements[themeSafeIndex].defaultValue,
    ) {
        // Render text if label is non-empty
        if (indicatorLabels[itemIndex].isNotEmpty()) {
            // Copy the text model with the item label injected as its content
            val originalText = indicatorItem.text
            // This builds a new text model with properties set to null. Each styling block keeps
            // all of its text styling fields, but its default content is replaced with this page's
            // label. The pressed, hovered, focussed and disabled blocks are passed on unchanged.
            val basicTextModel = BasicTextUiModel(
                properties = null,
                styling = originalText.styling.map { stateBlock ->
                    val orig = stateBlock.defaultValue
                    BasicStateBlockUiModel(
                        defaultValue = TextStylingUiModel(
                            text = TextContent.Value(indicatorLabels[itemIndex]),
                            textColor = orig.textColor,
                            fontSize = orig.fontSize,
                            fontFamily = orig.fontFamily,
                            fontWeight = orig.fontWeight,
                            lineHeight = orig.lineHeight,
                            textAlign = orig.textAlign,
                            baselineShift = orig.baselineShift,
                            fontStyle = orig.fontStyle,
                            letterSpacing = orig.letterSpacing,
                            textDecoration = orig.textDecoration,
                            textTransform = orig.textTransform,
                            maxLines = orig.maxLines,
                        ),
                        pressed = stateBlock.pressed,
                        hovered = stateBlock.hovered,
                        focussed = stateBlock.focussed,
                        disabled = stateBlock.disabled,
                    )
                },
                transitionProperty = originalText.transitionProperty,
                transitionPredicates = originalText.transitionPredicates,
                transitionDuration = originalText.transitionDuration,
            )

            // The label goes to OfferRenderer with the row's index, width and viewport, along with
            // a newly constructed PseudoState.
            OfferRenderer.renderOffer(
                uiModel = basicTextModel,
                index = index,
                width = width,
                componentState = componentState,
                pseudoState = PseudoState(),
                onEventSent = onEventSent,
            )
        }
    }
}
