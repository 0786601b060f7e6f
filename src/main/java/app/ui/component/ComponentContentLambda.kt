/*
 * Holds the arguments popupComponent hands to its popup, and draws that popup's content when the
 * composer invokes it. With a background component it builds a Box node and renders the background
 * through renderComponent, then renders the children through popupContent inside the same node.
 * Without a background it calls popupContent directly. The stored dirty value is popupComponent's
 * flag word, and every flag passed on is cut out of it.
 */
package app.ui.component

import androidx.compose.ui.Modifier
import event.ComponentEvent
import model.ComponentState
import model.PopupUiModel
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.ui.materialize

/**
 * Popup content: draws the optional background component behind the column of children,
 * or only the column when there is no background.
 */
class ComponentContentLambda(
    val index: Int,
    val dirty: Int,
    val clampedIndex: Int,
    val containerSize: Long,
    val componentState: ComponentState,
    val uiModel: PopupUiModel,
    val modifier: Modifier?,
    val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val onEventSent: (ComponentEvent) -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // 0xb keeps the force bit and two bits of the first slot. The value 2 means not forced and
        // unchanged, so a skipping composer jumps past the whole content.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val model = uiModel
            val background = model.background
            composer.startReplaceableGroup(1523804622)
            // This stays null when there is no background, and that null is what makes the plain
            // popupContent call after the group run.
            var rendered: Unit? = null
            if (background != null) {
                val companion = Modifier
                val color = model.backgroundColor
                val boxModifier = companion.background(
                    if (color != null) color.a else androidx.compose.ui.graphics.Color.Transparent,
                    RectangleShape,
                )
                val measurePolicy = s0.e_2.d(androidx.compose.ui.Alignment.Companion.a, false)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
                if (composer.applier == null) {
                    M9.m_2.i()
                    throw NullPointerException()
                }
                // On first composition a new layout node is created; otherwise the existing one is
                // reused. The Updater calls then write the measure policy, composition locals and
                // modifier into it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.Updater.f(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                androidx.compose.runtime.Updater.f(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
                val setHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
                // The key hash is written only on insertion, or when the remembered value differs
                // from compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    A4.a_2.i(hash, composer, hash, setHash)
                }
                androidx.compose.runtime.Updater.f(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
                val matchParent = androidx.compose.foundation.layout.BoxScopeInstance.a.b(companion)
                val outerModifier = modifier
                // modifier must be non-null here. The background gets it, followed by the
                // box-scope modifier built from companion.
                val childModifier = outerModifier!!.then(matchParent)
                val shr9 = dirty shr 9
                val shl3 = dirty shl 3
                // These flags move each value from popupComponent's slots to renderComponent's:
                // index 0xe000 shr 9 = 0x70, containerSize 0x70 shl 3 = 0x380, componentState
                // 0x380 shl 3 = 0x1c00, onEventSent 0x1c00 shl 12 = 0x1c00000.
                renderComponent(
                    background, index, containerSize, componentState, childModifier, null, null, onEventSent, composer,
                    8 or (shr9 and 0x70) or (shl3 and 0x380) or 0x1000 or (shl3 and 0x1c00) or ((dirty shl 12) and 0x1c00000),
                    96,
                )
                val shl9 = dirty shl 9
                // popupContent uses the same kind of mapping: index 0xe000 shr 6 = 0x380, content
                // 0x380000 shr 9 = 0x1c00, containerSize 0x70 shl 9 = 0xe000. clampedIndex gets no
                // bits, so popupContent compares it itself.
                popupContent(
                    model, clampedIndex, index, content, containerSize, componentState, onEventSent, outerModifier, composer,
                    8 or (dirty and 0xe) or ((dirty shr 6) and 0x380) or (shr9 and 0x1c00) or (shl9 and 0xe000) or 0x40000 or
                        (shl9 and 0x70000) or (shl9 and 0x380000) or (dirty and 0x1c00000),
                )
                composer.endNode()
                rendered = Unit
            }
            composer.endReplaceableGroup()
            if (rendered == null) {
                val shl9 = dirty shl 9
                popupContent(
                    uiModel, clampedIndex, index, content, containerSize, componentState, onEventSent, modifier, composer,
                    8 or (dirty and 0xe) or ((dirty shr 6) and 0x380) or ((dirty shr 9) and 0x1c00) or (shl9 and 0xe000) or
                        0x40000 or (shl9 and 0x70000) or (shl9 and 0x380000) or (dirty and 0x1c00000),
                )
            }
        }
    }
}
