/*
 * Emits one layout node built from l0_2, then composes selection handles and, when conditions
 * allow, a cursor through t0_2. The node follows the usual Compose emit order: create or reuse it,
 * set l0_2, the composition locals, the key hash and the materialized modifier, and close it
 * before any handle is composed.
 */
package app.callbacks

import androidx.compose.foundation.text.LegacyTextFieldState
import B0.l0_2
import B0.t0_2
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.materialize

class ScreenContentLambda(
    @JvmField val state: androidx.compose.foundation.text.selection.TextFieldSelectionManager,
    @JvmField val uiState: LegacyTextFieldState,
    @JvmField val enabled: Boolean,
    @JvmField val hideCursor: Boolean,
    @JvmField val onItemClick: Function1<androidx.compose.ui.text.TextLayoutResult, Unit>,
    @JvmField val textLayout: androidx.compose.ui.text.input.TextFieldValue,
    @JvmField val style: androidx.compose.ui.text.input.ImeOptions,
    @JvmField val density: androidx.compose.ui.unit.Density,
    @JvmField val maxLines: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Unchanged inputs during a skipping pass keep the previous output; any other pass
        // rebuilds the node and handles.
        if (((changed and 3) != 2 || !composer.skipping)) {
            val content = l0_2(
                uiState,
                onItemClick,
                textLayout,
                style,
                density,
                maxLines
            )
            val modifierCompanion = androidx.compose.ui.Modifier
            val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(modifierCompanion)
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
            if (composer.applier == null) {
                M9.m_2.i()
            }
            // A node is created only when the composer is inserting; otherwise the node from the
            // previous pass is reused and only its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else composer.useNode()
            androidx.compose.runtime.Updater.f(composer, content, androidx.compose.ui.node.ComposeUiNode.Companion.f)
            androidx.compose.runtime.Updater.f(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node is not rewritten.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                A4.a_2.i(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Updater.f(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
            composer.endNode()
            // Handles are shown only while a handle state is active and the layout is attached and enabled
            t0_2.c(state, (uiState.a() != HandleState.None && uiState.c() != null) && uiState.c()!!.f() && enabled, composer, 0)
            // The cursor needs the Cursor handle state, a false hideCursor and a true enabled; if
            // any of these fails, only the empty group is emitted.
            if (uiState.a() == HandleState.Cursor && !hideCursor && enabled) {
                // Each branch opens a replace group with its own key, and the empty group keeps
                // the structure matched. Switching branches therefore replaces the cursor content
                // instead of shifting later slots.
                composer.startReplaceGroup(-714666198)
                t0_2.d(state, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-714589318)
                composer.endReplaceGroup()
            }
        } else composer.skipToGroupEnd()
    }
}
