/*
 * Composes a popup screen from a model. popupComponent draws a full-size box with the backdrop
 * color and an optional image, then opens a popup whose content is a ComponentContentLambda; that
 * lambda calls popupContent to lay the model's children out in a column. Both functions take
 * changed flags with a three-bit slot per parameter, skip when every slot reads unchanged, and on
 * exit store a restart lambda holding their arguments. The requested index is clamped against the
 * model's items before it selects the per-item style and scroll state.
 */
package app.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import event.ComponentEvent
import locals.LocalImageLoader
import model.ComponentState
import model.ComponentStyle
import model.PopupUiModel
import model.SlotComponent
import model.StatefulComponent
import model.StaticComponent
import model.StyleVariant
import model.applyScroll
import model.toHorizontalAlignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.ui.materialize

/**
 * Full-size backdrop (color and optional image) with a popup on top that shows the page at [index].
 */
fun popupComponent(
    uiModel: PopupUiModel,
    containerSize: Long,
    componentState: ComponentState,
    onEventSent: (ComponentEvent) -> Unit,
    index: Int,
    onClosedByBackdrop: () -> Unit,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    modifier: Modifier?,
    composer: androidx.compose.runtime.Composer?,
    changed: Int,
) {
    val composerImpl = composer!!.startRestartGroup(-521041674)
    // Each parameter owns a three-bit slot: uiModel 0xe, containerSize 0x70, componentState 0x380,
    // and so on, each three bits further left. A slot the caller left at zero is filled by
    // comparing with the remembered value. For the first slot 4 means changed and 2 unchanged, and
    // later slots use the same values shifted left by three per slot.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(uiModel)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerSize)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(componentState)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onEventSent)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(index)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClosedByBackdrop)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 8388608 else 4194304)
    }
    // Skip when no parameter changed.
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.skipping) {
        // The 4793490 (0x492492) in the test above is 2+16+128+1024+8192+65536+524288+4194304, the
        // unchanged value of each of the eight slots. The mask also keeps bit 0, so any forced or
        // changed argument prevents the skip.
        composerImpl.skipToGroupEnd()
    } else {
        val items = uiModel.items
        // For example, 3 items and index 5 give 2, and null or empty items give 0. An index within
        // range is kept as it is, and so is a negative one.
        val clampedIndex = if (index <= (items?.size ?: 0) - 1) {
            index
        } else {
            val all = uiModel.items
            if (all != null && !all.isEmpty()) all.size - 1 else 0
        }
        // The backdrop box fills the available size and is painted with backdropColor. The
        // optional image and the popup are placed inside its node.
        val fill = androidx.compose.ui.Modifier.fillMaxSize()
        val shape = RectangleShape
        val boxModifier = fill.background(uiModel.backdropColor, shape)
        val measurePolicy = s0.e_2.d(androidx.compose.ui.Alignment.Companion.a, false)
        val hash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(boxModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater.f(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
        androidx.compose.runtime.Updater.f(composerImpl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
        val setHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            M0.G_2.f(hash, composerImpl, hash, setHash)
        }
        androidx.compose.runtime.Updater.f(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
        composerImpl.startReplaceableGroup(481596463)
        val backgroundImage = uiModel.backgroundImage
        if (backgroundImage != null) {
            // Only a non-null backgroundImage builds a request, using the Context from
            // LocalContext and the model's image source. The request and the ImageLoader from
            // LocalImageLoader then go to the H4 calls, together with the fill modifier, the
            // alignment and the content scale.
            val builder = coil.request.ImageRequest.Builder(composerImpl.consume(LocalContext) as Context)
            builder.c = backgroundImage.source
            builder.b()
            val request = builder.a()
            val imageLoader = composerImpl.consume(LocalImageLoader) as coil.ImageLoader
            composerImpl.startReplaceableGroup(-2030202961)
            val transform = coil.compose.AsyncImagePainter.M
            H4.c_2.a(
                H4.h_2(request, H4.n_2.a, imageLoader), "", fill, transform, null,
                uiModel.imageAlignment, uiModel.imageContentScale, 1.0f, null, 1, true, composerImpl, 432, 6,
            )
            composerImpl.endReplaceGroup()
        }
        composerImpl.endReplaceGroup()
        val properties = k2.S_2(8, true, uiModel.dismissOnBackPress)
        // `or` does not short-circuit, so both changed calls run every time. The DismissCallback
        // is rebuilt when either callback differs or nothing is remembered yet; otherwise the
        // remembered instance is reused.
        val callbacksChanged = composerImpl.changed(onClosedByBackdrop) or composerImpl.changed(onEventSent)
        var remembered = composerImpl.rememberedValue()
        if (callbacksChanged || remembered === androidx.compose.runtime.Composer.Empty) {
            remembered = DismissCallback(onClosedByBackdrop, onEventSent)
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onDismissRequest = remembered as () -> Unit
        // The content lambda captures dirty and clampedIndex, so the popup's content can derive
        // its own flags from this call's comparisons.
        val popupContentLambda = d1.f_2.b(
            composerImpl,
            -2096694381,
            ComponentContentLambda(index, dirty, clampedIndex, containerSize, componentState, uiModel, modifier, content, onEventSent),
        )
        // The popup call receives the model's alignment, the dismiss handler, the properties built
        // from dismissOnBackPress, and the content lambda.
        k2.l_2.b(uiModel.alignment, 0L, onDismissRequest, properties, popupContentLambda, composerImpl, 24576)
        composerImpl.endNode()
    }
    // A null scope ends the function here. Otherwise the scope gets a ComponentSheetLambda with
    // every argument and the caller's original changed value, not dirty.
    val scope = composerImpl.endRestartGroup() ?: return
    scope.d = ComponentSheetLambda(uiModel, containerSize, componentState, onEventSent, index, onClosedByBackdrop, content, modifier, changed)
}

/**
 * Column of the popup's children; each child gets the horizontal alignment and weight of its style at [index].
 */
fun popupContent(
    uiModel: PopupUiModel,
    clampedIndex: Int,
    index: Int,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    containerSize: Long,
    componentState: ComponentState,
    onEventSent: (ComponentEvent) -> Unit,
    modifier: Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(658997947)
    // The slots here follow this function's own parameter order: clampedIndex 0x70, index 0x380,
    // content 0x1c00, containerSize 0xe000, componentState 0x70000, onEventSent 0x380000, modifier
    // 0x1c00000.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(uiModel)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(clampedIndex)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(index)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerSize)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(componentState)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onEventSent)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 8388608 else 4194304)
    }
    // Skip when no parameter changed.
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val style = uiModel.style
        // stateFlags carries containerSize's bits (0xe000 shr 6 = 0x380) and eventFlags carries
        // componentState's (0x70000 shr 6 = 0x1c00). Those are the slots renderComponent uses for
        // these two arguments below.
        val shifted = dirty shr 6
        val stateFlags = shifted and 0x380
        val overrides = uiModel.styleOverrides
        val eventFlags = shifted and 0x1c00
        // Style resolution takes the base style, its overrides, the container size, the state and
        // the raw index, and its value is cast to ResolvedStyle.
        val resolved = resolveStyleState(style, overrides, containerSize, componentState, index, composerImpl).value as ResolvedStyle
        val itemStyles = uiModel.itemStyles
        // The per-item style is looked up by clampedIndex. A null list, an index past the end, or
        // a null value all give no item style.
        val variant = if (itemStyles != null) itemStyles.getOrNull(clampedIndex) as StyleVariant<*>? else null
        val itemStyle = if (variant != null) variant.value as ComponentStyle? else null
        // The column's modifier is the caller's modifier, which must be non-null, followed by the
        // styled and sized modifier. It then goes to applyScroll with scrolls[clampedIndex], which
        // must exist, in vertical orientation.
        val columnModifier = applyScroll(
            modifier!!.then(
                applyDimensions(
                    applyStyle(resolved, itemStyle, uiModel.style, componentState.dimensions, uiModel.layoutOptions, null, composerImpl, 576, 32),
                    componentState.dimensions,
                    composerImpl,
                ),
            ),
            uiModel.scrolls[clampedIndex],
            androidx.compose.foundation.gestures.Orientation.Vertical,
            composerImpl,
        )
        val measurePolicy = s0.l_2.a(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composerImpl, 0)
        val hash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(columnModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater.f(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
        androidx.compose.runtime.Updater.f(composerImpl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
        val setHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            M0.G_2.f(hash, composerImpl, hash, setHash)
        }
        androidx.compose.runtime.Updater.f(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
        composerImpl.startReplaceableGroup(1949366336)
        // Each child is resolved first. Only static and stateful components are accepted; any
        // other result throws NoWhenBranchMatchedException.
        for (child in uiModel.children) {
            val resolvedChild = resolveComponent(child)
            val styles: List<ComponentStyle>? = when (resolvedChild) {
                is StaticComponent -> resolvedChild.styles?.map { it.value }
                is StatefulComponent -> resolvedChild.styles?.map { it.value }
                else -> throw NoWhenBranchMatchedException()
            }
            val lastIndex = (styles?.size ?: 0) - 1
            // With 2 styles and index 4, this gives the child's last style, 1; with null or empty
            // styles it gives 0, which getOrNull turns into no style.
            val styleIndex = if (index <= lastIndex) {
                index
            } else {
                if (!styles.isNullOrEmpty()) styles.size - 1 else 0
            }
            // childModifier starts empty, so a child whose style sets neither alignment nor weight
            // gets no extra modifier.
            var childModifier: Modifier = Modifier
            if (styles != null) {
                val childStyle = styles.getOrNull(styleIndex)
                if (childStyle != null) {
                    val alignment = childStyle.horizontalAlignment
                    if (alignment != null) {
                        // The alignment element replaces the empty modifier, and the weight below
                        // is appended after it.
                        childModifier = HorizontalAlignElement(toHorizontalAlignment(alignment))
                    }
                }
            }
            if (styles != null) {
                val childStyle = styles.getOrNull(styleIndex)
                if (childStyle != null) {
                    val weight = childStyle.weight
                    if (weight != null) {
                        // A weight of zero, a negative weight and NaN all fail the > 0 test.
                        // Values above Float.MAX_VALUE, such as positive infinity, are capped to
                        // it.
                        val floatValue = weight.toFloat()
                        if (!(floatValue > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        childModifier = childModifier.then(
                            LayoutWeightElement(if (floatValue > Float.MAX_VALUE) Float.MAX_VALUE else floatValue, true),
                        )
                    }
                }
            }
            // Slot children go to the caller's content lambda, with content's slot moved from
            // 0x1c00 to 0x380. Every other child goes to renderComponent as the unresolved child,
            // with index moved from 0x380 to 0x70, content to 0x380000 and onEventSent to
            // 0x1c00000. The two branches use different group keys.
            if (resolvedChild is SlotComponent) {
                composerImpl.startReplaceableGroup(1556299178)
                content.invoke(resolvedChild, childModifier, composerImpl, ((dirty shr 3) and 0x380) or 8)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceableGroup(1556299252)
                renderComponent(
                    child, index, containerSize, componentState, childModifier, null, content, onEventSent, composerImpl,
                    ((dirty shr 3) and 0x70) or 8 or stateFlags or 0x1000 or eventFlags or ((dirty shl 9) and 0x380000) or
                        ((dirty shl 3) and 0x1c00000),
                    32,
                )
                composerImpl.endReplaceGroup()
            }
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup() ?: return
    // The restart lambda stores the caller's original changed value, not dirty.
    scope.d = ComponentRowsLambda(clampedIndex, index, changed, containerSize, componentState, uiModel, modifier, content, onEventSent)
}
