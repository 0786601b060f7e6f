/*
 * Lays out a bottom sheet as a vertical column of child components, optionally over a background
 * image. renderComponentItem clamps the requested index to the available property entries. It then
 * either calls renderComponentList directly or stacks a background style layer and the list inside
 * a Box. renderComponentList builds container styling from the selected entry and walks the
 * components. Each component gets an alignment and a weight from its own clamped style entry; slot
 * children go to the caller's content lambda and all others go to renderStyle.
 */
package app.ui.component

import Bj.BottomSheetUiModel
import Bj.SlotUiModel
import Bj.StateStyledComponentUiModel
import Bj.StyledComponentUiModel
import Bj.ViewportInfo
import Bj.flasher
import Bj.toHorizontalAlignment
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import offer.event.UiEvent

object ComponentListRenderer {
    @Composable
    @JvmStatic
    fun renderComponentItem(
        uiModel: BottomSheetUiModel,
        colorValue: Long,
        index: Int,
        componentState: ViewportInfo,
        onEventSent: (UiEvent) -> Unit,
        content: @Composable (SlotUiModel, Modifier) -> Unit,
        modifier: Modifier
    ) {
        // Clamp the index to the last available property entry
        val validIndex =
            if (index <= (uiModel.properties?.size ?: 0) - 1) {
                // In range: index 1 with 3 properties stays 1.
                index
            } else if (!uiModel.properties.isNullOrEmpty()) {
                // Past the end: index 5 with 3 properties falls back to the last entry, 2.
                uiModel.properties.size - 1
            } else {
                // Null or empty properties give 0.
                0
            }

        val backgroundImageUiModel = uiModel.backgroundImageUiModel
        // Without a background image, the caller's modifier goes straight to the column.
        if (backgroundImageUiModel == null) {
            renderComponentList(
                uiModel,
                colorValue,
                validIndex,
                index,
                content,
                componentState,
                onEventSent,
                modifier
            )
        } else {
            // A missing background color is drawn as transparent.
            val backgroundColorValue = uiModel.backgroundColor ?: Color.Transparent
            val modifer = modifier.background(backgroundColorValue, RectangleShape)

            // Box draws its children in order, so the background style layer sits beneath the
            // list, and the caller's modifier sizes the Box instead of the column.
            Box(modifier = modifer, contentAlignment = Alignment.TopStart) {
                // matchParentSize makes the layer take the Box's size as set by the list, without
                // affecting that size.
                renderStyle(
                    backgroundImageUiModel,
                    index,
                    colorValue,
                    componentState,
                    Modifier.matchParentSize(),
                    onEventSent = onEventSent
                )

                // Plain Modifier is used here because the outer modifier is already applied to the
                // Box.
                renderComponentList(
                    uiModel,
                    colorValue,
                    validIndex,
                    index,
                    content,
                    componentState,
                    onEventSent,
                    Modifier
                )
            }
        }
    }

    @Composable
    @JvmStatic
    fun renderComponentList(
        uiModel: BottomSheetUiModel,
        colorValue: Long,
        validIndex: Int,
        index: Int,
        content: @Composable (SlotUiModel, Modifier) -> Unit,
        componentState: ViewportInfo,
        onEventSent: (UiEvent) -> Unit,
        modifier: Modifier
    ) {
        // Container state receives the raw index, while the property lookups use validIndex.
        val containerState =
            rememberContainerState(
                    uiModel.overflow,
                    uiModel.children,
                    colorValue,
                    componentState,
                    index
                )
                .value
        val properties = uiModel.properties
        // Null when properties are null or empty.
        val selectedProperties = properties?.getOrNull(validIndex)?.value

        // The viewport breakpoints are applied on top of the container style, and the whole chain
        // is passed to flasher with the breakpoint entry at validIndex.
        Column(
            modifier =
                flasher(
                    modifier.then(
                        applyBreakpoints(
                            containerStyleModifier(
                                containerState,
                                selectedProperties,
                                uiModel.overflow,
                                componentState.breakpoints,
                                uiModel.borderRadius
                            ),
                            componentState.breakpoints
                        )
                    ),
                    uiModel.breakpoints[validIndex],
                    Orientation.Vertical
                )
        ) {
            for (component in uiModel.components) {
                val resolved = resolveComponent(component)
                // Both styled model kinds expose a properties list whose values are the per-index
                // style entries.
                val styles =
                    when (resolved) {
                        is StyledComponentUiModel -> resolved.properties?.map { it.value }
                        is StateStyledComponentUiModel -> resolved.properties?.map { it.value }
                    }

                // Clamped against this component's own style list, which may differ in length from
                // the sheet's properties: index 4 with 2 styles uses entry 1.
                val styleIndex =
                    if (index <= (styles?.size ?: 0) - 1) {
                        index
                    } else if (!styles.isNullOrEmpty()) {
                        (styles?.size ?: 0) - 1
                    } else {
                        0
                    }

                // Starts empty, so a component without alignment or weight gets no extra layout
                // modifier.
                var itemModifier: Modifier = Modifier
                styles?.getOrNull(styleIndex)?.alignment?.let {
                    // Alignment replaces the modifier, and the weight below is chained onto it, so
                    // both can apply.
                    itemModifier = Modifier.align(toHorizontalAlignment(it))
                    Unit
                }
                styles?.getOrNull(styleIndex)?.weight?.let {
                    // With fill set, weighted children share the column's remaining height:
                    // weights 1 and 2 split it one to two.
                    itemModifier = itemModifier.weight(it.toFloat(), fill = true)
                    Unit
                }

                // Slots are drawn by the caller's content lambda; renderStyle gets the unresolved
                // component plus content.
                if (resolved is SlotUiModel) {
                    content(resolved, itemModifier)
                } else {
                    renderStyle(
                        component,
                        index,
                        colorValue,
                        componentState,
                        itemModifier,
                        content = content,
                        onEventSent = onEventSent
                    )
                }
            }
        }
    }
}
