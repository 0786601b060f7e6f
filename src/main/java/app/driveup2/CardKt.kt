/*
 * Builds a horizontally draggable card whose hidden start and end content is revealed as it moves,
 * and supplies the state and snap-back animation for it. RevealCard resolves defaults, builds
 * action, reset and semantics callbacks, then hands composable slots to Card. Card reads the drag
 * offset from RevealState's draggable state on each composition and uses it to flatten the corner
 * radii on the side being revealed and to drive an eased colour progress. A size MutableState
 * remembered in Card feeds the corner calculations. rememberRevealState creates the RevealState
 * only once per composition slot, and animateSnap drives that same draggable state back to
 * RevealValue.Default.
 */
package app.driveup2

import kotlin.math.abs
import kotlin.math.max
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.util.lerp

/**
 * Lays out a card that can be dragged horizontally to reveal the start and end content behind it.
 */
@Suppress("UNCHECKED_CAST")
fun Card(
    modifier: androidx.compose.ui.Modifier?,
    enabled: Boolean,
    animate: Boolean,
    shape: androidx.compose.foundation.shape.RoundedCornerShape,
    easing: androidx.compose.animation.core.Easing?,
    startColor: Long,
    endColor: Long,
    card: androidx.compose.runtime.internal.ComposableLambdaImpl,
    revealState: RevealState?,
    startContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
    endContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    parentComposer: androidx.compose.runtime.Composer?,
    changed: Int,
) {
    // Everything from here to endRestartGroup at 252 forms one restart group, and the start and
    // end calls must stay balanced on every branch.
    val composer = parentComposer!!.startRestartGroup(367934737)
    // Record which arguments changed so the group can be skipped when none did.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(animate)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(easing)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(startColor)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(endColor)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        // card, revealState and startContent go through changedInstance, which compares by
        // identity rather than by equals.
        dirty = dirty or (if (composer.changedInstance(card)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(revealState)) 67108864 else 33554432)
    }
    val flags = if ((0x30000000 and changed) == 0) dirty or (if (composer.changedInstance(startContent)) 536870912 else 268435456) else dirty
    // The body is skipped only when the masked flags equal the fixed pattern (the mask with its
    // lowest bit cleared) and the composer allows skipping. Otherwise the full layout below is
    // rebuilt.
    if ((flags and 0x12492493) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.endDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.startDefaults()
        val alignment = androidx.compose.ui.Alignment.Companion.a
        val boxPolicy = s0.e_2.d(alignment, false)
        // The Long key hash is folded to an Int before it is compared with the remembered value at
        // 85.
        val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentCompositionLocalMap
        // The modifier is materialized in this composition before it is stored on the node at 89.
        val materializedModifier = composer.materialize(modifier)
        val createNode = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and only updated.
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.f
        androidx.compose.runtime.Updater.f(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.e_4
        androidx.compose.runtime.Updater.f(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
        // The key hash is written only on first insertion or when it differs from the value stored
        // last time.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            M0.G_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.d_4
        androidx.compose.runtime.Updater.f(composer, materializedModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a
        composer.startReplaceGroup(1849434622)
        // The size state is created once with both dimensions at zero and is then handed to the
        // child emitted at 249.
        var rememberedSize = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (rememberedSize === empty) {
            // Packed size with both dimensions set to zero.
            val zeroSize = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            rememberedSize = androidx.compose.runtime.mutableStateOf(androidx.compose.ui.geometry.Size(zeroSize))
            composer.updateRememberedValue(rememberedSize)
        }
        val sizeState = rememberedSize as androidx.compose.runtime.MutableState<*>
        composer.endReplaceGroup()
        val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density

        // Each of the four corner groups recomputes its value only when the packed size or the
        // density has changed, and otherwise reuses the remembered float. The groups read slots
        // positionally, so their order must stay fixed.
        val sizeForBottomEnd = (sizeState.value as androidx.compose.ui.geometry.Size).a
        composer.startReplaceGroup(-1633490746)
        val bottomEndChanged = composer.changed(sizeForBottomEnd) or composer.changed(density)
        var rememberedBottomEnd = composer.rememberedValue()
        if (bottomEndChanged || rememberedBottomEnd === empty) {
            // The bottom-end value comes from shape.c.a, called with the current packed size and
            // density.
            rememberedBottomEnd = shape.c.a((sizeState.value as androidx.compose.ui.geometry.Size).a, density)
            composer.updateRememberedValue(rememberedBottomEnd)
        }
        val bottomEndPx = (rememberedBottomEnd as Number).toFloat()
        composer.endReplaceGroup()

        val sizeForTopEnd = (sizeState.value as androidx.compose.ui.geometry.Size).a
        composer.startReplaceGroup(-1633490746)
        val topEndChanged = composer.changed(sizeForTopEnd) or composer.changed(density)
        var rememberedTopEnd = composer.rememberedValue()
        if (topEndChanged || rememberedTopEnd === empty) {
            rememberedTopEnd = shape.b.a((sizeState.value as androidx.compose.ui.geometry.Size).a, density)
            composer.updateRememberedValue(rememberedTopEnd)
        }
        val topEndPx = (rememberedTopEnd as Number).toFloat()
        composer.endReplaceGroup()

        val sizeForBottomStart = (sizeState.value as androidx.compose.ui.geometry.Size).a
        composer.startReplaceGroup(-1633490746)
        val bottomStartChanged = composer.changed(sizeForBottomStart) or composer.changed(density)
        var rememberedBottomStart = composer.rememberedValue()
        if (bottomStartChanged || rememberedBottomStart === empty) {
            rememberedBottomStart = shape.d.a((sizeState.value as androidx.compose.ui.geometry.Size).a, density)
            composer.updateRememberedValue(rememberedBottomStart)
        }
        val bottomStartPx = (rememberedBottomStart as Number).toFloat()
        composer.endReplaceGroup()

        val sizeForTopStart = (sizeState.value as androidx.compose.ui.geometry.Size).a
        composer.startReplaceGroup(-1633490746)
        val topStartChanged = composer.changed(sizeForTopStart) or composer.changed(density)
        var rememberedTopStart = composer.rememberedValue()
        if (topStartChanged || rememberedTopStart === empty) {
            rememberedTopStart = shape.a.a((sizeState.value as androidx.compose.ui.geometry.Size).a, density)
            composer.updateRememberedValue(rememberedTopStart)
        }
        val topStartPx = (rememberedTopStart as Number).toFloat()
        composer.endReplaceGroup()

        // The larger end corner is the denominator for both the start and the end ratio below.
        val maxEndCorner = max(topEndPx, bottomEndPx)
        // Worked example: topEnd 16 and bottomEnd 8 give a max of 16, so an offset of -12 gives 12
        // / 16 = 0.75. Positive offsets give a negative ratio, which is clamped to 0.
        val startRatio = -revealState!!.j.j.c() / maxEndCorner
        // NaN occurs when both the offset and the corner max are 0, such as while the size is
        // still zero. It becomes 0. A non-zero offset over a zero max gives an infinity, which is
        // clamped to 0 or 1.
        val startProgress = (if (startRatio.isNaN()) 0f else startRatio).coerceIn(0f, 1f)
        composer.startReplaceGroup(5004770)
        val startCheckChanged = composer.changedInstance(revealState)
        var rememberedStartCheck = composer.rememberedValue()
        if (startCheckChanged || rememberedStartCheck === empty) {
            // The predicate is rebuilt only when a different revealState instance arrives.
            rememberedStartCheck = gf.p_2(8, revealState)
            composer.updateRememberedValue(rememberedStartCheck)
        }
        val isStartSettled = rememberedStartCheck as Function1<Any?, Any?>
        composer.endReplaceGroup()
        // When the remembered predicate returns true for the progress, the fraction drops to 0, so
        // the end corners keep their full radius.
        val startFraction = if (isStartSettled.invoke(startProgress) as Boolean) 0f else startProgress

        val draggableState = revealState.j
        // This mirrors the start case with the sign flipped: a positive offset of 8 over a max of
        // 16 gives 0.5, and negative offsets clamp to 0.
        val endRatio = draggableState.j.c() / maxEndCorner
        val endProgress = (if (endRatio.isNaN()) 0f else endRatio).coerceIn(0f, 1f)
        composer.startReplaceGroup(5004770)
        val endCheckChanged = composer.changedInstance(revealState)
        var rememberedEndCheck = composer.rememberedValue()
        if (endCheckChanged || rememberedEndCheck === empty) {
            rememberedEndCheck = mf.t_2(9, revealState)
            composer.updateRememberedValue(rememberedEndCheck)
        }
        val isEndSettled = rememberedEndCheck as Function1<Any?, Any?>
        composer.endReplaceGroup()
        // As at 160, a true result from the end predicate resets the fraction to 0.
        val endFraction = if (isEndSettled.invoke(endProgress) as Boolean) 0f else endProgress

        // Corners on the side being revealed flatten as the card moves.
        val topEnd = lerp(topEndPx, 0f, startFraction)
        // Continuing the example at 149, a bottomEnd of 8 with a fraction of 0.75 becomes 2, and
        // topEnd 16 becomes 4.
        val bottomEnd = lerp(bottomEndPx, 0f, startFraction)
        // The start corners are driven by endFraction, so dragging the other way flattens the
        // opposite side.
        val topStart = lerp(topStartPx, 0f, endFraction)
        val bottomStart = lerp(bottomStartPx, 0f, endFraction)
        val bottomStartCorner = A0.f_2(bottomStart)
        val bottomEndCorner = A0.f_2(bottomEnd)
        val topStartCorner = A0.f_2(topStart)
        val topEndCorner = A0.f_2(topEnd)
        // The argument order is topStart, topEnd, bottomEnd, bottomStart, and only this shape is
        // passed to the draggable content at 247.
        val corners = androidx.compose.foundation.shape.RoundedCornerShape(topStartCorner, topEndCorner, bottomEndCorner, bottomStartCorner)

        // The progress distance comes from revealState.a through the density's s1, read from
        // LocalDensity again.
        val progressDistance = (composer.consume(LocalDensity) as androidx.compose.ui.unit.Density).s1(revealState.a)
        // Example: an offset of 30 and a distance of 60 give 0.5 before easing. Absolute values
        // make the progress the same in both drag directions.
        val transitionProgress = easing!!.c((abs(draggableState.j.c()) / abs(progressDistance)).coerceIn(0f, 1f))
        // The test is true only for a value within 0..1 while animate is set. Anything else, NaN
        // included, leaves both colours at their passed values.
        val isTransitionInProgress = 0f <= transitionProgress && transitionProgress <= 1f && animate
        val currentEndColor = if (isTransitionInProgress) androidx.compose.ui.graphics.Color.c(endColor, transitionProgress) else endColor
        val currentStartColor = if (isTransitionInProgress) androidx.compose.ui.graphics.Color.c(startColor, transitionProgress) else startColor
        // card receives the unmodified shape plus a slot that wraps RevealActionsContent with the
        // progress, the state and the current colours. It is emitted before the draggable node, so
        // it comes first in the outer node's children.
        card.invoke(
            boxScope,
            shape,
            d1.f_2.c(
                795023502,
                RevealActionsContent(transitionProgress, revealState, currentStartColor, endContent, currentEndColor, startContent),
                composer,
            ),
            composer,
            ((flags shr 6) and 0x70) or 0x186 or ((flags shr 12) and 0x1c00),
        )

        val baseModifier = androidx.compose.ui.Modifier
        composer.startReplaceGroup(74358694)
        val dragModifier: androidx.compose.ui.Modifier
        // Only when enabled does the content get the offset and drag modifiers. Otherwise it stays
        // still and ignores drags.
        if (enabled) {
            composer.startReplaceGroup(5004770)
            val offsetChanged = composer.changedInstance(revealState)
            var rememberedOffset = composer.rememberedValue()
            if (offsetChanged || rememberedOffset === empty) {
                // The offset function is remembered per revealState instance and is applied to the
                // base Modifier at 217.
                rememberedOffset = com.stripe.android.uicore.elements.M_2(10, revealState)
                composer.updateRememberedValue(rememberedOffset)
            }
            val offset = rememberedOffset as Function1<androidx.compose.ui.unit.Density, Nothing>
            composer.endReplaceGroup()
            val offsetModifier = androidx.compose.foundation.layout.e_2.a(baseModifier, offset)
            val horizontal = androidx.compose.foundation.gestures.Orientation.Horizontal
            // The drag runs horizontally on the same draggable state whose offset drives the
            // corners. Whether the layout direction is Rtl is passed along with it.
            dragModifier = androidx.compose.foundation.gestures.a_2.d(
                offsetModifier,
                draggableState,
                composer.consume(LocalLayoutDirection) == androidx.compose.ui.unit.LayoutDirection.Rtl,
                horizontal,
                true,
            )
        } else {
            dragModifier = baseModifier
        }
        composer.endReplaceGroup()

        val innerPolicy = s0.e_2.d(alignment, false)
        val innerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val innerLocalMap = composer.currentCompositionLocalMap
        // The inner node is set up the same way as the outer one (75-89), but with the drag
        // modifier.
        val innerModifier = composer.materialize(dragModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater.f(composer, innerPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater.f(composer, innerLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            M0.G_2.f(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.Updater.f(composer, innerModifier, setModifier)
        // content receives the corner-flattened shape, so its outline follows the drag.
        content.invoke(corners, composer, 48)
        composer.endNode()
        // This is emitted after the inner node closes and is given sizeState, the state whose
        // value feeds the corner groups above.
        s0.j.a(boxScope.b(baseModifier), null, d1.f_2.c(-774591763, S0.Y3_2(1, sizeState), composer), composer, 3072, 6)
        composer.endNode()
    }
    // When a restart scope is returned, it is given a lambda that reruns Card with the same
    // arguments and the original changed flags.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = CardRestartLambda(
            modifier, enabled, animate, shape, easing, startColor, endColor, card, revealState,
            startContent, endContent, content, changed,
        )
    }
}

/**
 * Card with swipe actions on both sides, built on [Card].
 */
@Suppress("UNCHECKED_CAST")
fun RevealCard(
    modifier: androidx.compose.ui.Modifier?,
    enabled: Boolean,
    onClick: Function0<*>?,
    onStateChange: Function1<*, *>?,
    onStartAction: Function0<*>?,
    onEndAction: Function0<*>?,
    clickEnabled: Boolean,
    autoReset: Boolean,
    shape: androidx.compose.foundation.shape.RoundedCornerShape,
    easing: androidx.compose.animation.core.CubicBezierEasing?,
    startColor: Long,
    endColor: Long,
    card: androidx.compose.runtime.internal.ComposableLambdaImpl,
    scope: kotlinx.coroutines.CoroutineScope?,
    revealState: RevealState?,
    startContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
    endContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    parentComposer: androidx.compose.runtime.Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The second restart group mirrors Card's. Its dirty words and skip checks also decide which
    // remembered callbacks are rebuilt below.
    val composer = parentComposer!!.startRestartGroup(1135431471)
    var enabledValue = enabled
    var autoResetValue = autoReset
    // Record which arguments changed so the group can be skipped when none did.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    // Bit 2 of defaults marks enabled as defaulted. Its slot is then set to a fixed value instead
    // of asking the composer, and the value becomes true at 347.
    val enabledDefault = defaults and 2
    if (enabledDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(enabledValue)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onStateChange)) 2048 else 1024)
    }
    dirty = (if ((changed and 0x6000) == 0) dirty or (if (composer.changed("")) 16384 else 8192) else dirty) or 0x30000
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed("")) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEndAction)) 8388608 else 4194304)
    }
    dirty = (if ((changed and 0x6000000) == 0) dirty or (if (composer.changed(clickEnabled)) 67108864 else 33554432) else dirty) or 0x30000000
    // Only shape, startColor, endColor and revealState are checked here. The other slots in dirty1
    // are ORed in as constants.
    var dirty1 = changed1 or (if (composer.changed(shape)) 4 else 2) or 0x30
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(startColor)) 256 else 128)
    }
    dirty1 = 0x10000 or
        (if ((changed1 and 0xc00) == 0) dirty1 or (if (composer.changed(endColor)) 2048 else 1024) else dirty1) or
        (if (composer.changedInstance(revealState)) 1048576 else 524288) or
        0x6000000
    val startAction: Function0<*>?
    val easingValue: androidx.compose.animation.core.CubicBezierEasing?
    val scopeValue: kotlinx.coroutines.CoroutineScope?
    val endContentValue: androidx.compose.runtime.internal.ComposableLambdaImpl?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
        startAction = onStartAction
        easingValue = easing
        scopeValue = scope
        endContentValue = endContent
    } else {
        composer.endDefaults()
        val empty = androidx.compose.runtime.Composer.Empty
        val argumentFlags: Int
        // With bit 0 of changed set and valid defaults, the caller's values are kept as they are
        // and no defaults are applied.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            startAction = onStartAction
            easingValue = easing
            endContentValue = endContent
            argumentFlags = dirty1 and 0x70000.inv()
            scopeValue = scope
        } else {
            // Unless defaults are passed over, the easing, scope, end content and autoReset below
            // replace the values passed in; the start action only when it is defaulted.
            if (enabledDefault != 0) {
                enabledValue = true
            }
            composer.startReplaceGroup(1849434622)
            var rememberedStartAction = composer.rememberedValue()
            if (rememberedStartAction === empty) {
                rememberedStartAction = Bf.b_2(6)
                composer.updateRememberedValue(rememberedStartAction)
            }
            // The remembered Bf.b_2(6) function replaces onStartAction only when bit 16 of
            // defaults is set.
            startAction = if ((defaults and 16) != 0) rememberedStartAction as Function0<*> else onStartAction
            composer.endReplaceGroup()
            easingValue = androidx.compose.animation.core.CubicBezierEasing(0.4f, 0.4f, 0.17f, 0.9f)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                // The scope is remembered once, so coroutines started through the handlers outlive
                // single recompositions.
                rememberedScope = V0.U_2.i(kotlin.coroutines.EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedScope)
            }
            scopeValue = rememberedScope as kotlinx.coroutines.CoroutineScope
            endContentValue = RevealCardDefaults.endContent
            argumentFlags = dirty1 and 0x70000.inv()
            autoResetValue = true
        }
        composer.startDefaults()

        composer.startReplaceGroup(-1633490746)
        // The reset callback is rebuilt only when the scope or revealState changes.
        val resetChanged = composer.changed(scopeValue) or composer.changed(revealState)
        var rememberedReset = composer.rememberedValue()
        if (resetChanged || rememberedReset === empty) {
            rememberedReset = Bg.w_2(8, scopeValue, revealState)
            composer.updateRememberedValue(rememberedReset)
        }
        val resetReveal = rememberedReset as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1746271574)
        val startHandlerInputsChanged = composer.changed(scopeValue) or composer.changed(revealState)
        val startActionBits = dirty and 0x70000
        // The handler is also rebuilt when the start-action slot reports changed (131072).
        // autoResetValue is captured at creation and is not a key here.
        val startHandlerChanged = startHandlerInputsChanged or (startActionBits == 131072)
        var rememberedStartHandler = composer.rememberedValue()
        if (startHandlerChanged || rememberedStartHandler === empty) {
            rememberedStartHandler = StartActionHandler(autoResetValue, scopeValue, startAction, revealState)
            composer.updateRememberedValue(rememberedStartHandler)
        }
        val startActionHandler = rememberedStartHandler as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1746271574)
        val endHandlerInputsChanged = composer.changed(scopeValue) or composer.changed(revealState)
        val endActionBits = dirty and 0x1c00000
        val endHandlerChanged = endHandlerInputsChanged or (endActionBits == 8388608)
        var rememberedEndHandler = composer.rememberedValue()
        if (endHandlerChanged || rememberedEndHandler === empty) {
            // This matches 386 for the end side, keyed on the end-action slot (8388608).
            rememberedEndHandler = EndActionHandler(autoResetValue, scopeValue, onEndAction, revealState)
            composer.updateRememberedValue(rememberedEndHandler)
        }
        val endActionHandler = rememberedEndHandler as Function0<*>
        composer.endReplaceGroup()

        val haptics = composer.consume(LocalHapticFeedback) as androidx.compose.ui.hapticfeedback.HapticFeedback
        composer.startReplaceGroup(1849434622)
        var rememberedSize = composer.rememberedValue()
        if (rememberedSize === empty) {
            // The size state is created once from g2.h_2(0L) and is handed only to the card body
            // at 429.
            rememberedSize = androidx.compose.runtime.mutableStateOf(g2.h_2(0L))
            composer.updateRememberedValue(rememberedSize)
        }
        val sizeState = rememberedSize as androidx.compose.runtime.MutableState<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1224400529)
        // The semantics are rebuilt when any of the four action-related slots reports changed.
        val semanticsChanged = (startActionBits == 131072) or
            ((dirty and 0xe000) == 16384) or
            ((dirty and 0x380000) == 1048576) or
            (endActionBits == 8388608)
        var rememberedSemantics = composer.rememberedValue()
        if (semanticsChanged || rememberedSemantics === empty) {
            rememberedSemantics = Ag.n_2(18, startAction, onEndAction)
            composer.updateRememberedValue(rememberedSemantics)
        }
        val semantics = rememberedSemantics as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
        composer.endReplaceGroup()
        // The semantics are attached to the caller's modifier before it reaches Card.
        val semanticsModifier = Q1.t_2.c(modifier, false, semantics)
        val startSlot = d1.f_2.c(145414206, StartSlotContent(endActionHandler, startContent), composer)
        val endSlot = d1.f_2.c(1168814270, EndSlotContent(startActionHandler, endContentValue), composer)
        // The body gets the click, state-change, haptic and reset callbacks together with the
        // shared size state.
        val body = d1.f_2.c(
            -1765498143,
            CardBodyContent(onClick, clickEnabled, onStateChange, haptics, resetReveal, revealState, shape, sizeState, content),
            composer,
        )
        // The resolved argument flags are shifted so that their slots line up with Card's
        // parameters.
        val shiftedFlags = argumentFlags shl 9
        // enabledValue is passed as both enabled and animate, so the colour transition runs only
        // while dragging is allowed.
        Card(
            semanticsModifier, enabledValue, enabledValue, shape, easingValue, startColor, endColor, card, revealState,
            startSlot, endSlot, body, composer,
            (dirty and 0x70) or 0x30000000 or ((dirty shl 3) and 0x380) or (shiftedFlags and 0x1c00) or 0x6000 or
                (shiftedFlags and 0x70000) or (shiftedFlags and 0x380000) or 0xc00000 or (0xe000000 and (argumentFlags shl 6)),
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda captures the resolved values (enabledValue, autoResetValue,
        // easingValue, scopeValue, endContentValue), not the originals.
        restartScope.d = RevealCardRestartLambda(
            modifier, enabledValue, onClick, onStateChange, startAction, onEndAction, clickEnabled, autoResetValue,
            shape, easingValue, startColor, endColor, card, scopeValue, revealState, startContent, endContentValue,
            content, changed, changed1, defaults,
        )
    }
}

/**
 * Remembers a [RevealState] starting at [RevealValue.Default].
 */
@Suppress("UNCHECKED_CAST")
fun rememberRevealState(threshold: Float, anchors: Set<*>?, composer: androidx.compose.runtime.Composer?, defaults: Int): RevealState {
    composer!!.startReplaceGroup(-122992367)
    // Bit 1 of defaults means threshold was omitted, and 75f is used instead.
    val thresholdValue = if ((defaults and 1) != 0) 75f else threshold
    val initialValue = RevealValue.Default
    val empty = androidx.compose.runtime.Composer.Empty
    composer.startReplaceGroup(1849434622)
    var rememberedConfirm = composer.rememberedValue()
    if (rememberedConfirm === empty) {
        // The confirm function is created on the first composition and then reused.
        rememberedConfirm = B0.M_2(27)
        composer.updateRememberedValue(rememberedConfirm)
    }
    val confirmValueChange = rememberedConfirm as Function1<*, *>
    composer.endReplaceGroup()
    // The snap and decay specs are built on every call but used only when the state is first
    // created at 483.
    val snapSpec = k0.l_2.e(0, 0, null, 7)
    val decaySpec = ui.animation.A_2.b()
    composer.startReplaceGroup(1849434622)
    var rememberedThreshold = composer.rememberedValue()
    if (rememberedThreshold === empty) {
        // The threshold lambda is remembered once so the state receives the same instance.
        rememberedThreshold = RevealStateLambda(0)
        composer.updateRememberedValue(rememberedThreshold)
    }
    val positionalThreshold = rememberedThreshold as Function1<*, *>
    composer.endReplaceGroup()
    val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
    composer.startReplaceGroup(1849434622)
    var rememberedState = composer.rememberedValue()
    // The state is built only once. Later threshold, anchors or density values do not affect the
    // remembered RevealState.
    if (rememberedState === empty) {
        val state = RevealState(
            thresholdValue, anchors, density, initialValue, confirmValueChange, B0.k0_2(26, density),
            snapSpec, decaySpec, positionalThreshold,
        )
        composer.updateRememberedValue(state)
        rememberedState = state
    }
    val revealState = rememberedState as RevealState
    composer.endReplaceGroup()
    // This closes the outer group opened at 457. The two inner groups close at 468, 478 and 491.
    composer.endReplaceGroup()
    return revealState
}

/**
 * Animates [revealState] back to [RevealValue.Default].
 */
suspend fun animateSnap(revealState: RevealState) {
    // The snap acts on the same draggable state that Card reads for its offset.
    val draggableState = revealState.j
    val targetValue = RevealValue.Default
    // When draggableState.d() returns true, its d field is used as the spec, and a null field
    // throws UninitializedPropertyAccessException. Otherwise o0.b_2.a is used.
    val animationSpec = if (draggableState.d()) {
        draggableState.d
            ?: throw UninitializedPropertyAccessException("lateinit property snapAnimationSpec has not been initialized")
    } else {
        o0.b_2.a
    }
    // The move toward Default runs under MutatePriority.Default on the draggable state.
    draggableState.a(targetValue, androidx.compose.foundation.MutatePriority.Default, o0.d_2(draggableState, animationSpec, null))
}
