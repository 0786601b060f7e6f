/*
 * Renders a RowUiModel as a Compose Row whose style comes from the property entry picked by the
 * current state and pseudo state, blended with StyleRenderer's transition state. A background
 * effect scans the children's visible components for a verticalAlignment of
 * FloatFactor.FactorTwo.two. That result, together with the style's intrinsicSize, decides whether
 * the row is measured at its minimal intrinsic height. Each child then gets its own alignment,
 * weight and height modifiers before StyleRenderer.renderComponent draws it.
 */
package app.ui.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import offer.event.UiEvent
import ui.model.ItemsInfo
import ui.model.LayoutMapper2
import ui.model.PseudoState
import ui.model.RowUiModel
import ui.model.StatelessPropertyHolder
import ui.model.PropertyHolder
import ui.model.ViewportInfo
import ui.model.FloatFactor

@Composable
internal fun RowComponent(
    uiModel: RowUiModel, id: Long, state: Int, componentState: ViewportInfo, pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit, content: @Composable (ItemsInfo, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clamps state to a valid index of properties: with 3 entries, state 1 gives 1 and state 5
    // gives 2; with a null or empty list the bound is -1, so any state of 0 or more gives 0.
    val lastNode = ((uiModel.properties?.size ?: 0) - 1).let {
        if (state <= it) state
        else
            uiModel.properties.takeIf {
                it?.isNotEmpty() ?: false
            }?.let {
                it.size - 1
            } ?: 0
    }
    // Recomputed only when pseudoState or the clamped index changes, not on every recomposition.
    val propValue = remember(pseudoState, lastNode) {
        LayoutMapper2.selectValue(pseudoState, lastNode, uiModel.properties)
    }
    // With groupDescendants set, semantics is called with mergeDescendants true, so the children's
    // semantics merge into this row's node.
    val clickableModifier =
        if (uiModel.groupDescendants) Modifier.semantics(true, SemanticsEmptyLambda) else Modifier
    // Transition state is keyed by id and componentState; resolveStyle combines it with propValue
    // using the model's transition property and duration.
    val cachedProps = StyleRenderer.rememberTransitionState(
        uiModel.transitionProperty,
        uiModel.transitionPredicates, id, componentState, state,
    )
    val style = StyleRenderer.resolveStyle(
        cachedProps.value, propValue, uiModel.transitionProperty, componentState.hasMore, uiModel.transitionDuration
    )
    // Starts false, so the first frame lays out without the intrinsic height until the effect
    // below sets it and triggers a recomposition.
    val belongedProps = remember { mutableStateOf(false) }
    // Reruns when pseudoState or lastNode changes; each visible component's defaults are read at
    // state, clamped to that component's own list in the same way as lastNode.
    LaunchedEffect(pseudoState, lastNode) {
        var found = false
        uiModel.children.forEach {
            StyleRenderer.flattenVisible(it, lastNode, id, componentState).map {
                when (it) {
                    is PropertyHolder -> it.getProperties()?.map { it.defaultValue }
                    is StatelessPropertyHolder -> it.getStatelessProperties()?.map { it.defaultValue }
                }
            }.forEach {
                val lastProperties =
                    (it?.size ?: 0) - 1
                val index = if (state <= lastProperties) state
                else it.takeIf {
                    it?.isNotEmpty() ?: false
                }?.let { lastProperties } ?: 0
                // return@forEach ends only this item. Later items are still checked, and the flag
                // is set from the result once all children are checked.
                if (it?.getOrNull(index)?.verticalAlignment == FloatFactor.FactorTwo.two) {
                    found = true
                    return@forEach
                }
            }
        }
        // A single write after the scan; mutableStateOf ignores a write of an equal value, so an
        // unchanged result causes no recomposition.
        belongedProps.value = found
    }
    // Applied in order: caller modifier, semantics, resolved style, height constraint, then
    // horizontal overflow handling using the overflow entry at lastNode.
    val composableModifier = modifier.then(clickableModifier).then(
        StyleRenderer.buildModifier(style, componentState.hasMore)
    ).let {
        // Children filling the row's height need the row to take its minimal intrinsic height.
        if (style.intrinsicSize == null && !belongedProps.value) it else it.height(IntrinsicSize.Min)
    }.let { ModifierStyle ->
        LayoutMapper2.applyOverflow(ModifierStyle, uiModel.overflow[lastNode], Orientation.Horizontal)
    }
    Row(
        composableModifier, verticalAlignment = BiasAlignment.Vertical(style.alignmentBias.x.value),
        horizontalArrangement = style.horizontalArrangement
    ) {
        uiModel.children.forEach { component ->
            val childProperties = StyleRenderer.resolveComponent(component).let {
                when (it) {
                    is PropertyHolder -> it.getProperties()?.map { it.defaultValue }
                    is StatelessPropertyHolder -> it.getStatelessProperties()?.map { it.defaultValue }
                }
            }
            // Each child clamps state against its own property list, not lastNode, so a child with
            // 2 entries and state 4 uses index 1.
            val index = if (state <= (childProperties?.size ?: 0) - 1) state
            else childProperties.takeIf {
                it?.isNotEmpty() ?: false
            }?.let {
                (childProperties?.size ?: 0) - 1
            } ?: 0
            val baseModifier: Modifier = Modifier
            // A missing entry leaves the plain Modifier, which still gets the height rule below.
            val weightModifier = (childProperties?.getOrNull(index)?.let {
                when (val alignment = it.verticalAlignment) {
                    null -> baseModifier
                    else -> baseModifier.align(LayoutMapper2.toVerticalAlignment(alignment))
                }.let { modifier -> it.weight?.let { weight -> modifier.weight(weight.toFloat()) } ?: modifier }
            } ?: baseModifier).let { modifier ->
                if (style.intrinsicSize != null) modifier.fillMaxHeight(1f)
                else if (childProperties?.getOrNull(index)?.verticalAlignment == FloatFactor.FactorTwo.two)
                    // Mirrors the checks that give the row IntrinsicSize.Min height, so a filling
                    // child stretches to the row's intrinsic height.
                    modifier.fillMaxHeight(1f)
                else modifier
            }
            // The child is drawn with the row's state, not its clamped index; index only selects
            // this modifier.
            StyleRenderer.renderComponent(
                component, state, id, componentState, weightModifier,
                pseudoState,
                content, onEventSent,
            )
        }
    }
}
