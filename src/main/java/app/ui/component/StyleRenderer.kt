/*
 * Turns a tree of UI model nodes into composables and derives each node's styling. renderUiModel
 * sends a node to a renderer chosen by its runtime type, while firstLeaf and flattenVisible unwrap
 * conditional nodes. Styling runs in three steps: rememberTransitionState evaluates conditions to
 * pick Normal or Transition, resolveStyle animates every style property between the normal and
 * transition StyleProperties on one shared transition and packs the resulting State objects into
 * ModifierData, and buildModifier reads those values into a modifier chain in a fixed order.
 * Across resolveStyle and buildModifier, 0.dp and Float.MIN_VALUE mean "not set" and add no
 * modifier.
 */
package app.ui.component

import android.annotation.SuppressLint
import android.os.Build

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.ArrayList

import kotlin.math.pow

import model.BackgroundUiModel
import model.ButtonUiModel
import ui.model.ColumnUiModel
import model.ComponentItemUiModel
import model.ComponentState
import model.ConditionalUiModel
import model.GridColumnUiModel
import model.GridRowUiModel
import model.IconTextUiModel
import model.LazyGridSlot
import model.LazyItemSlot
import model.LazyListSlot
import model.MediaUiModel
import model.OfferRowUiModel
import model.RenderState
import ui.model.RowUiModel
import model.RowWrapperUiModel
import model.SemanticUiModel
import model.SlotUiModel
import model.StyleProperties
import model.TextStyleProperties
import model.UiModel
import model.WrapperUiModel
import model.coloredShadow
import model.evaluateConditions
import model.hexToColor
import model.multiDimensionalBorder
import model.resolveColorHex
import model.resolveIndex

import offer.event.UiEvent

/**
 * Chooses a renderer by the node's runtime type and passes the same name, index, component state
 * and modifier through to it; only some branches also get mediaState or onItemRecieved. A node of
 * any type not listed renders nothing.
 */
@Composable
fun renderUiModel(
    uiModel: UiModel,
    index: Int,
    name: DpSize,
    componentState: ComponentState,
    modifier: Modifier?,
    mediaState: RenderState = RenderState(15, false, false, false),
    onItemRecieved: (@Composable (SlotUiModel, Modifier?) -> Unit)? = null,
    onEventSent: (UiEvent) -> Unit
) {
    // Kotlin takes the first matching is-branch, so a node that matched two of these types would
    // go to the earlier branch.
    when (uiModel) {

        is ColumnUiModel -> {
            RenderItemGroup(
                uiModel,
                name,
                index,
                componentState,
                mediaState,
                onEventSent,
                onItemRecieved,
                modifier,
            )
        }

        is RowUiModel -> {
            rowComponent(
                model = uiModel,
                name = name,
                index = index,
                parentProps = componentState,
                currentState = mediaState,
                onEventSent = onEventSent,
                content = onItemRecieved,
                modifier = modifier
            )
        }

        is GridColumnUiModel -> {
            // Grid columns and grid rows both go to renderGrid with the same arguments; unlike
            // rows and columns, no content lambda is passed on.
            renderGrid(uiModel, index, name, componentState, mediaState, onEventSent, modifier)
        }

        is GridRowUiModel -> {
            renderGrid(uiModel, index, name, componentState, mediaState, onEventSent, modifier)
        }

        is ButtonUiModel -> {
            val response = uiModel.responseOption
            // The modifier must be non-null here, since the not-null assertion throws otherwise.
            // The test tag is positive_button only when the response option exists and isPositive
            // is true; a missing response or false gives negative_button.
            val modifier = modifier!!.testTag(if (response?.isPositive == true) "positive_button" else "negative_button")
            OfferCard(uiModel, name, index, componentState, onEventSent, modifier)
        }

        is SemanticUiModel -> {
            SemanticComponent(uiModel, name, index, componentState, onEventSent, modifier)
        }

        is WrapperUiModel -> {
            renderWrapper(uiModel, name, index, componentState, modifier, onEventSent)
        }

        is RowWrapperUiModel -> {
            rowComponentWrapper(uiModel, name, index, componentState, onEventSent, modifier)
        }

        is ComponentItemUiModel -> {
            renderComponentItem(uiModel, name, index, componentState, onEventSent, modifier)
        }

        is OfferRowUiModel -> {
            OfferRow(uiModel, name, componentState, onEventSent, index, modifier)
        }

        is MediaUiModel -> {
            renderModel(uiModel, index, name, componentState, mediaState, modifier)
        }

        is BackgroundUiModel -> {
            BackgroundStyle(uiModel, index, name, componentState, mediaState, onEventSent, modifier, onItemRecieved)
        }

        is ConditionalUiModel -> {
            EvaluatedComponent(uiModel, index, name, componentState, mediaState, onEventSent, onItemRecieved, modifier)
        }

        is IconTextUiModel -> {
            RenderItem(uiModel, index, name, componentState, mediaState, onEventSent, modifier)
        }

        // Lazy slot placeholders are rendered by the caller's content
        is LazyListSlot -> {
            // With no content lambda the safe call skips the slot, so it renders nothing.
            onItemRecieved?.invoke(uiModel, modifier)
        }

        is LazyItemSlot -> {
            onItemRecieved?.invoke(uiModel, modifier)
        }

        is LazyGridSlot -> {
            onItemRecieved?.invoke(uiModel, modifier)
        }

        else -> {}
    }
}


/**
 * Follows the first child down through nested conditional nodes without evaluating any conditions.
 * Conditional[Conditional[Text, Button]] gives Text, while a conditional with no children is
 * returned itself.
 */
fun firstLeaf(child: UiModel): UiModel = when (child) {
    is ConditionalUiModel -> {
        if (child.children.isNotEmpty())
            firstLeaf(child.children[0])
        else
            child
    }

    else -> child
}


/**
 * Returns the children of a conditional node whose conditions pass, flattening nested
 * conditional nodes in order. Any other node is returned on its own.
 */
fun flattenVisible(
    uiModel: UiModel,
    index: Int,
    name: DpSize,
    componentState: ComponentState
): ArrayList<UiModel> {
    val out = arrayListOf<UiModel>()

    if (uiModel is ConditionalUiModel) {
        val currentModel = uiModel

        // Evaluated with the node's own isActive and values, whereas rememberTransitionState uses
        // the ones on componentState; the index is first passed through resolveIndex with the
        // component's indexOffset.
        val isVisible = evaluateConditions(
            currentModel.conditions,
            name,
            componentState.index,
            componentState.count,
            resolveIndex(index, componentState.indexOffset),
            currentModel.isActive,
            currentModel.values,
            componentState.customStateMap,
            componentState.creativeCopy,
        )

        // When the conditions fail, control falls through to the end and the result is a
        // one-element list holding this conditional node itself, not an empty list.
        if (isVisible) {
            for (child in currentModel.children) {
                if (child is ConditionalUiModel) {
                    // Nested conditionals are evaluated with the same index and name. A nested one
                    // whose conditions fail comes back as itself in a single-element list, so it
                    // stays in the output.
                    out.addAll(flattenVisible(child, index, name, componentState))
                } else {
                    out.add(child)
                }
            }
            return out
        }
    }

    // Not a conditional node, or its conditions did not pass
    out.add(uiModel)
    return out
}

/**
 * Builds the modifier chain from the animated modifier data.
 * IMPORTANT: Use the returned value from this function.
 * Example: val mod = buildModifier(modifierData, ...) ; SomeComposable(modifier = mod)
 */
@SuppressLint("ModifierFactoryExtensionFunction", "ComposableModifierFactory")
@Composable
fun buildModifier(modifierData: ModifierData, isDarkMode: Boolean): Modifier {
    // Resolves start and end for both margin and padding, so in a right-to-left layout a start
    // margin lands on the right.
    val layoutDirection = LocalLayoutDirection.current
    // The chain starts empty and grows in the numbered order below, and that order sets the
    // layout. Margin comes first, so it sits outside the size limits, shadow, background and
    // border. Padding comes last, so it insets the content inside the background and border.
    // Moving either one changes where the background is drawn.
    var modifier: Modifier = Modifier

    // 1. Apply Padding (Margin)
    modifierData.margin.value?.let { paddingValues ->
        modifier = modifier.padding(
            start = paddingValues.calculateStartPadding(layoutDirection),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(layoutDirection),
            bottom = paddingValues.calculateBottomPadding(),
        )
    }

    // 2. Apply Offset
    modifierData.offset.value.let { offset ->
        if (offset.x != 0.dp || offset.y != 0.dp) {
            // Added only when either axis is non-zero; it shifts the node after its margin has
            // been laid out.
            modifier =
                modifier.then(
                    Modifier.offset(offset.x, offset.y)
                )
        }
    }

    // 3. Apply minimum width
    modifierData.minWidth.value.let { minWidth ->
        if (minWidth != 0.dp) {
            // A size of exactly 0.dp counts as unset here and in the next five steps, so no
            // zero-sized constraint can be expressed through them.
            modifier =
                modifier.then(Modifier.widthIn(min = minWidth))
        }
    }

    // 4. Apply minimum height
    modifierData.minHeight.value.let { minHeight ->
        if (minHeight != 0.dp) {
            modifier =
                modifier.then(Modifier.heightIn(min = minHeight))
        }
    }

    // 5. Apply maximum width
    modifierData.maxWidth.value.let { maxWidth ->
        if (maxWidth != 0.dp) {
            modifier =
                modifier.then(Modifier.widthIn(max = maxWidth))
        }
    }

    // 6. Apply maximum height
    modifierData.maxHeight.value.let { maxHeight ->
        if (maxHeight != 0.dp) {
            modifier =
                modifier.then(Modifier.heightIn(max = maxHeight))
        }
    }

    // 7. Apply width
    modifierData.width.value.let { width ->
        if (width != 0.dp) {
            // Fixed width and height come after the min and max limits, so they are measured
            // inside the constraints those limits pass down.
            modifier =
                modifier.then(Modifier.width(width))
        }
    }

    // 8. Apply height
    modifierData.height.value.let { height ->
        if (height != 0.dp) {
            modifier =
                modifier.then(Modifier.height(height))
        }
    }

    // 9. Apply wrap / fill width (0 wraps, 1 fills)
    modifierData.fillWidth.value.let { fillMaxWidth ->
        if (fillMaxWidth != Float.MIN_VALUE) {
            // Float.MIN_VALUE is the smallest positive float and serves as unset. Only 0 or 1 have
            // an effect: 0.5, or any interim value reached while animating between 0 and 1, adds
            // nothing.
            if (fillMaxWidth == 0f) {
                modifier = modifier.then(Modifier.wrapContentWidth())
            } else if (fillMaxWidth == 1f) {
                modifier = modifier.then(Modifier.fillMaxWidth(1f))
            }
        }
    }

    // 10. Apply wrap / fill height (0 wraps, 1 fills)
    modifierData.fillHeight.value.let { fillMaxHeight ->
        if (fillMaxHeight != Float.MIN_VALUE) {
            if (fillMaxHeight == 0f) {
                modifier = modifier.then(Modifier.wrapContentHeight())
            } else if (fillMaxHeight == 1f) {
                modifier = modifier.then(Modifier.fillMaxHeight(1f))
            }
        }
    }


    // 11. Apply width fraction
    modifierData.widthFraction.value.let { fillWidth ->
        if (fillWidth != Float.MIN_VALUE) {
            // Any value other than the sentinel goes straight to fillMaxWidth as a fraction, for
            // example 0.5 for half of the available width.
            modifier = modifier.then(Modifier.fillMaxWidth(fillWidth))
        }
    }

    // 12. Apply height fraction
    modifierData.heightFraction.value.let { fillHeight ->
        if (fillHeight != Float.MIN_VALUE) {
            modifier = modifier.then(Modifier.fillMaxHeight(fillHeight))
        }
    }

    // 13. Apply rotation
    modifierData.rotation.value.let { rotation ->
        if (rotation != Float.MIN_VALUE) {
            // Rotation is in degrees. While it animates from unset, the sentinel reads as almost
            // 0, so the node turns smoothly from upright.
            modifier = modifier.then(Modifier.rotate(rotation))
        }
    }


    // 14. Border attributes
    val borderInfo = modifierData.border

    // 15. Apply Elevation / Shadow
    modifierData.shadow?.let {
        // A colour that can't be resolved for the current mode, or doesn't parse, gives a
        // transparent shadow. The shadow takes its corner radius from the border so it follows
        // rounded corners, and uses 0.dp when there is no border.
        val shadowColor = resolveColorHex(it.color, isDarkMode)?.let { hex -> hexToColor(hex) } ?: Color.Transparent
        modifier = modifier.then(
            Modifier.coloredShadow(
                it.spread,
                it.offset.x,
                it.offset.y,
                shadowColor,
                it.blurRadius,
                borderInfo?.cornerRadius ?: 0.dp,
            )
        )
    }

    // 16. Apply Shape
    var shape: Shape = RectangleShape // Default shape
    // The shape stays rectangular unless the border radius is above 0.dp. With topCornersOnly and
    // a radius of 8.dp, the top two corners round by 8.dp and the bottom stays square. Background
    // and border both use this shape so they match.
    borderInfo?.takeIf {
        it.cornerRadius > 0.dp
    }?.let { border ->
        shape = if (!border.topCornersOnly)
            RoundedCornerShape(border.cornerRadius)
        else
            RoundedCornerShape(
                topStart = border.cornerRadius,
                topEnd = border.cornerRadius,
            )
    }

    // 17. Apply background
    var color = Color.Transparent
    // Only a fully transparent colour is skipped. The Color.Unspecified fallback from resolveStyle
    // is not equal to Transparent, so it reaches Modifier.background.
    if (modifierData.backgroundColor.value != Color.Transparent) {
        modifier = modifier.then(
            Modifier.background(
                modifierData.backgroundColor.value,
                shape = shape,
            )
        )
    }


    // 18. Apply Border
    borderInfo?.let { border ->
        border.color?.let { resolveColorHex(it, isDarkMode) }?.let { color = hexToColor(it) }

        // The border colour starts as Transparent and is replaced only when the border has a
        // colour that resolves, so a border without one is drawn in a transparent colour.
        modifier = modifier.then(
            Modifier.multiDimensionalBorder(
                strokeWidths = border.strokeWidths,
                strokeStyle = border.strokeStyle,
                cornerRadius = border.cornerRadius,
                color = color,
                shape = shape,
            )
        )
    }


    // 19. Apply blur
    modifierData.blur.value.let { blur ->
        if (blur != Float.MIN_VALUE) {
            // Below Android 12 the blur value becomes an opacity of 0.75 raised to the blur: blur
            // 2 gives 0.5625 and blur 4 gives about 0.32, so stronger blur fades the node further.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Blur is only available on Android 12 (S) and above, so fade instead.
                modifier = modifier.then(
                    Modifier.alpha(1f * 0.75.pow(blur.toDouble()).toFloat())
                )
            } else {
                // On Android 12 and above the value is used as a blur radius in dp.
                modifier = modifier.then(Modifier.blur(blur.dp))
            }
        }
    }

    // 20. Apply Padding (Padding)
    modifierData.padding.value?.let { paddingValues ->
        modifier = modifier.then(
            Modifier.padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection),
                bottom = paddingValues.calculateBottomPadding(),
            )
        )
    }

    // Fields read here are animated State values, so the caller recomposes and gets a new chain on
    // every animation frame.
    return modifier
}

/**
 * Returns Transition when the conditions pass and Normal otherwise. With no style or no
 * conditions, it is always Normal. The state is rebuilt only when componentState, name,
 * styleStates, colletionModels or index change.
 */
@Composable
fun rememberTransitionState(
    styleStates: StyleProperties?,
    colletionModels: List<*>?,
    name: DpSize,
    componentState: ComponentState,
    index: Int
): MutableState<OfferViewState> {
    // The caller may set the returned state by hand, but a change to any key replaces it with a
    // freshly evaluated one. styleStates is only checked for null and is otherwise unused.
    return remember(componentState, name, styleStates, colletionModels, index) {
        mutableStateOf(
            if (styleStates == null || colletionModels == null)
                OfferViewState.Normal
            else {
                // colletionModels is passed as the condition list, and activity and values come
                // from componentState rather than from a node.
                val bool = evaluateConditions(
                    colletionModels,
                    name,
                    componentState.index,
                    componentState.count,
                    resolveIndex(
                        index,
                        componentState.indexOffset
                    ),
                    componentState.isActive,
                    componentState.values,
                    componentState.customStateMap,
                    componentState.creativeCopy,
                )

                if (bool) OfferViewState.Transition else OfferViewState.Normal
            }
        )
    }
}

/**
 * Turns nullable padding into a 4D vector of left, top, right and bottom, read as left-to-right;
 * null reads as all zero, so padding that appears grows from 0.dp. Rebuilding puts left back as
 * start and right as end, so start and end padding keep their sides.
 */
val floatSpec =
    TwoWayConverter<PaddingValues?, AnimationVector4D>(
        convertToVector = {
            AnimationVector4D(
                it?.calculateLeftPadding(LayoutDirection.Ltr)?.value ?: 0f,
                it?.calculateTopPadding()?.value ?: 0f,
                it?.calculateRightPadding(LayoutDirection.Ltr)?.value ?: 0f,
                it?.calculateBottomPadding()?.value ?: 0f,
            )
        },
        convertFromVector = { PaddingValues(it.v1.dp, it.v2.dp, it.v3.dp, it.v4.dp) }
    )
/**
 * Only the numeric value is kept and it is always rebuilt as sp, so a 2.em size would return as
 * 2.sp; resolveStyle avoids interpolating non-sp sizes for this reason.
 */
val dpSpec =
    TwoWayConverter<TextUnit, AnimationVector1D>(
        convertToVector = { AnimationVector1D(it.value) },
        convertFromVector = { it.value.sp }
    )
/**
 * The weight is interpolated as a float and clamped into FontWeight's range of 1 to 1000. Halfway
 * from W400 to W700 gives weight 550.
 */
val intSpec =
    TwoWayConverter<FontWeight, AnimationVector1D>(
        convertToVector = { AnimationVector1D(it.weight.toFloat()) },
        convertFromVector = { FontWeight(it.value.toInt().coerceIn(1, 1000)) }
    )


/**
 * Animates every style property between the normal and the transition style.
 * In the transition state a missing transition value falls back to the normal one.
 */
@Composable
fun resolveStyle(
    styleState: OfferViewState,
    normal: StyleProperties?,
    transition: StyleProperties?,
    isDarkMode: Boolean,
    duration: Int,
    scaleFactor: TextStyleProperties? = null,
): ModifierData {
    // One transition drives every animated property, so all of them start together when styleState
    // changes, and each lambda below gives the target value for a state.
    val transitionState = updateTransition(styleState, label = "style state")

    val backgroundColor = transitionState.animateColor(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            // Colours are resolved for the current mode. In the transition state a missing or
            // unresolvable colour falls back to the normal one, then to Unspecified.
            OfferViewState.Normal ->
                normal?.backgroundColor?.let { resolveColorHex(it, isDarkMode) }?.let { hexToColor(it) }
                    ?: Color.Unspecified

            OfferViewState.Transition ->
                transition?.backgroundColor?.let { resolveColorHex(it, isDarkMode) }?.let { hexToColor(it) }
                    ?: normal?.backgroundColor?.let { resolveColorHex(it, isDarkMode) }?.let { hexToColor(it) }
                    ?: Color.Unspecified
        }
    }

    // When neither style has padding the value is null in both states, and buildModifier adds no
    // padding.
    val padding = transitionState.animateValue(
        typeConverter = floatSpec,
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.padding
            OfferViewState.Transition -> transition?.padding ?: normal?.padding
        }
    }

    val margin = transitionState.animateValue(
        typeConverter = floatSpec,
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.margin
            OfferViewState.Transition -> transition?.margin ?: normal?.margin
        }
    }

    val offset = transitionState.animateValue(
        typeConverter = DpOffset.VectorConverter,
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            // A missing offset is zero, which buildModifier treats as no offset.
            OfferViewState.Normal -> normal?.offset ?: DpOffset(0.dp, 0.dp)
            OfferViewState.Transition -> transition?.offset ?: normal?.offset ?: DpOffset(0.dp, 0.dp)
        }
    }

    // 0.dp is the same "unset" value that buildModifier skips.
    val minWidth = transitionState.animateDp(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.minWidth ?: 0.dp
            OfferViewState.Transition -> transition?.minWidth ?: normal?.minWidth ?: 0.dp
        }
    }

    val minHeight = transitionState.animateDp(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.minHeight ?: 0.dp
            OfferViewState.Transition -> transition?.minHeight ?: normal?.minHeight ?: 0.dp
        }
    }

    val maxWidth = transitionState.animateDp(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.maxWidth ?: 0.dp
            OfferViewState.Transition -> transition?.maxWidth ?: normal?.maxWidth ?: 0.dp
        }
    }

    val maxHeight = transitionState.animateDp(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.maxHeight ?: 0.dp
            OfferViewState.Transition -> transition?.maxHeight ?: normal?.maxHeight ?: 0.dp
        }
    }

    // Width, width fraction and fill width exclude each other: when the transition style
    // switches to another one of them, the change is applied without animation.
    val width = transitionState.animateDp(
        transitionSpec = {
            if (transition?.width == null && (transition?.widthFraction != null || transition?.fillWidth != null))
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.width ?: 0.dp
            // Example: normal width 100.dp and a transition with widthFraction 0.5 and no width.
            // The transition target becomes 0.dp with zero duration, so the fixed width is dropped
            // at once while widthFraction animates from the sentinel to 0.5. The spec depends only
            // on the transition style, so going back to Normal jumps in the same way.
            OfferViewState.Transition -> transition?.width
                ?: normal?.width?.takeIf { transition?.widthFraction == null && transition?.fillWidth == null }
                ?: 0.dp
        }
    }

    val height = transitionState.animateDp(
        transitionSpec = {
            if (transition?.height == null && (transition?.heightFraction != null || transition?.fillHeight != null))
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.height ?: 0.dp
            OfferViewState.Transition -> transition?.height
                ?: normal?.height?.takeIf { transition?.heightFraction == null && transition?.fillHeight == null }
                ?: 0.dp
        }
    }

    // Only exactly 0 or 1 act in buildModifier, so moving from unset to 1 adds fillMaxWidth only
    // when the animation ends.
    val fillWidth = transitionState.animateFloat(
        transitionSpec = {
            if (transition?.fillWidth == null && (transition?.widthFraction != null || transition?.width != null))
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.fillWidth ?: Float.MIN_VALUE
            OfferViewState.Transition -> transition?.fillWidth
                ?: normal?.fillWidth?.takeIf { transition?.widthFraction == null && transition?.width == null }
                ?: Float.MIN_VALUE
        }
    }

    val fillHeight = transitionState.animateFloat(
        transitionSpec = {
            if (transition?.fillHeight == null && (transition?.heightFraction != null || transition?.height != null))
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.fillHeight ?: Float.MIN_VALUE
            OfferViewState.Transition -> transition?.fillHeight
                ?: normal?.fillHeight?.takeIf { transition?.heightFraction == null && transition?.height == null }
                ?: Float.MIN_VALUE
        }
    }

    val widthFraction = transitionState.animateFloat(
        transitionSpec = {
            if (transition?.widthFraction == null && (transition?.width != null || transition?.fillWidth != null))
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.widthFraction ?: Float.MIN_VALUE
            OfferViewState.Transition -> transition?.widthFraction
                ?: normal?.widthFraction?.takeIf { transition?.width == null && transition?.fillWidth == null }
                ?: Float.MIN_VALUE
        }
    }

    val heightFraction = transitionState.animateFloat(
        transitionSpec = {
            if (transition?.heightFraction == null && (transition?.height != null || transition?.fillHeight != null))
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.heightFraction ?: Float.MIN_VALUE
            OfferViewState.Transition -> transition?.heightFraction
                ?: normal?.heightFraction?.takeIf { transition?.height == null && transition?.fillHeight == null }
                ?: Float.MIN_VALUE
        }
    }

    // Animating from the sentinel to 10 passes through small positive values, which buildModifier
    // applies, so the blur builds up gradually.
    val blur = transitionState.animateFloat(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.blur ?: Float.MIN_VALUE
            OfferViewState.Transition -> transition?.blur ?: normal?.blur ?: Float.MIN_VALUE
        }
    }

    // Shadow and border are not animated; they switch as soon as styleState changes.
    val shadow = when (styleState) {
        OfferViewState.Normal -> normal?.shadow
        OfferViewState.Transition -> transition?.shadow ?: normal?.shadow
    }

    val border = when (styleState) {
        OfferViewState.Normal -> normal?.border
        OfferViewState.Transition -> transition?.border ?: normal?.border
    }

    // The sentinel is almost 0, so rotating to 45 degrees from unset turns smoothly. When
    // returning, it lands back on the sentinel and the rotate modifier is dropped.
    val rotation = transitionState.animateFloat(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> normal?.rotation ?: Float.MIN_VALUE
            OfferViewState.Transition -> transition?.rotation ?: normal?.rotation ?: Float.MIN_VALUE
        }
    }

    // A bias of 2 asks for the minimum intrinsic size.
    var intrinsicSize: IntrinsicSize? = null
    // With no alignment the value is -1. intrinsicSize starts as null on each composition and is
    // set only inside this target lambda, for a state whose bias is 2; the animated value still
    // carries the 2.
    val alignment = transitionState.animateFloat(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        val value = when (state) {
            OfferViewState.Normal -> normal?.alignment?.bias
            OfferViewState.Transition -> (transition?.alignment ?: normal?.alignment)?.bias
        }
        if (value != null) {
            if (value.toFloat() == 2f) {
                intrinsicSize = IntrinsicSize.Min
            }
            value.toFloat()
        } else {
            -1f
        }
    }

    // Spacing and content alignment switch immediately. Unlike the other properties, the
    // transition state reads only the transition style here and does not fall back to the normal
    // one.
    val spacing: Float?
    val bias: Float?
    when (styleState) {
        OfferViewState.Normal -> {
            spacing = normal?.spacing
            bias = normal?.contentAlignment?.bias
        }

        OfferViewState.Transition -> {
            spacing = transition?.spacing
            bias = transition?.contentAlignment?.bias
        }
    }
    val arrangementBias = bias ?: -1f

    // Spacing is truncated to whole dp, so 8.7 gives 8.dp, placed by the bias. Without spacing,
    // bias 1 gives End, 0 gives Center, and any other value, including the default -1 or 0.5,
    // gives Start.
    val horizontalArrangement: Arrangement.Horizontal = if (spacing != null) {
        Arrangement.spacedBy(spacing.toInt().dp, BiasAlignment.Horizontal(arrangementBias))
    } else if (arrangementBias == 1f) {
        Arrangement.End
    } else if (arrangementBias == 0f) {
        Arrangement.Center
    } else {
        Arrangement.Start
    }

    // Follows the same rules as the horizontal arrangement: bias 1 gives Bottom, 0 gives Center
    // and anything else gives Top.
    val verticalArrangement: Arrangement.Vertical = if (spacing != null) {
        Arrangement.spacedBy(spacing.toInt().dp, BiasAlignment.Vertical(arrangementBias))
    } else if (arrangementBias == 1f) {
        Arrangement.Bottom
    } else if (arrangementBias == 0f) {
        Arrangement.Center
    } else {
        Arrangement.Top
    }

    // The normal colour comes from the text style in scaleFactor, not from the normal
    // StyleProperties. Only the transition side reads a colour hex from StyleProperties.
    val textColor = transitionState.animateColor(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> scaleFactor?.color ?: Color.Unspecified
            OfferViewState.Transition ->
                transition?.textColor?.let { resolveColorHex(it, isDarkMode) }?.let { hexToColor(it) }
                    ?: scaleFactor?.color
                    ?: Color.Unspecified
        }
    }

    // Gives the same sizes as the target lambda below so the spec can check the units at both
    // ends; going from 14.sp to 1.5.em therefore jumps without animating.
    fun fontSizeFor(state: OfferViewState): TextUnit = when (state) {
        OfferViewState.Normal -> scaleFactor?.fontSize ?: TextUnit.Unspecified
        OfferViewState.Transition -> transition?.fontSize ?: scaleFactor?.fontSize ?: TextUnit.Unspecified
    }

    // Only sp sizes are interpolated; an unspecified or em size at either end is applied without
    // animation.
    val fontSize = transitionState.animateValue(
        typeConverter = dpSpec,
        transitionSpec = {
            if (!fontSizeFor(initialState).isSp || !fontSizeFor(targetState).isSp)
                tween(durationMillis = 0)
            else
                tween(durationMillis = duration)
        }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> scaleFactor?.fontSize ?: TextUnit.Unspecified
            OfferViewState.Transition -> transition?.fontSize ?: scaleFactor?.fontSize ?: TextUnit.Unspecified
        }
    }

    // Weight defaults to FontWeight.Normal at both ends when nothing is set, so no weight change
    // is animated.
    val fontWeight = transitionState.animateValue(
        typeConverter = intSpec,
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> scaleFactor?.fontWeight ?: FontWeight.Normal
            OfferViewState.Transition -> transition?.fontWeight ?: scaleFactor?.fontWeight ?: FontWeight.Normal
        }
    }

    // Unset means Int.MAX_VALUE. Animating from unset to 2 passes through huge counts, about 1.07
    // billion at the halfway point, so lines stay effectively unlimited until the very end.
    val maxLines = transitionState.animateInt(
        transitionSpec = { tween(durationMillis = duration) }
    ) { state ->
        when (state) {
            OfferViewState.Normal -> scaleFactor?.maxLines ?: Int.MAX_VALUE
            OfferViewState.Transition -> transition?.maxLines ?: scaleFactor?.maxLines ?: Int.MAX_VALUE
        }
    }

    // The animate calls return the same State objects on each recomposition, so ModifierData keeps
    // live animated values. The plain fields (shadow, border, arrangements, intrinsicSize) are
    // captured only when normal, transition, dark mode or styleState change.
    return remember(normal, transition, isDarkMode, styleState) {
        ModifierData(
            margin,
            offset,
            minWidth,
            minHeight,
            maxWidth,
            maxHeight,
            width,
            height,
            fillWidth,
            fillHeight,
            widthFraction,
            heightFraction,
            shadow,
            border,
            rotation,
            backgroundColor,
            padding,
            blur,
            horizontalArrangement,
            verticalArrangement,
            alignment,
            intrinsicSize,
            textColor,
            fontSize,
            fontWeight,
            maxLines,
        )
    }
}
