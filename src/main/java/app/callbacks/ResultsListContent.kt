/*
 * Composes the modifier chain and inner content of a text field. It sets a minimum height, applies
 * A0_2 through composed, chooses a scroll modifier for the current orientation, and hands the
 * chain with a nested ScreenContentLambda to M0.e0_2.a. scrollState is shared across passes: its e
 * field carries the previous selection so the next pass can find which end moved, so the order in
 * which e is read and written matters.
 */
package app.callbacks

import B0.A0_2
import B0.C0_2
import B0.I1_2
import B0.L1_2
import androidx.compose.foundation.text.LegacyTextFieldState
import B0.b2_2
import B0.d2_2
import B0.k0_2
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds

/**
 * Holds every input for one composition pass. The fields are read-only, so new inputs require a
 * new instance.
 */
class ResultsListContent(
    @JvmField val uiState: LegacyTextFieldState,
    @JvmField val itemSpec: androidx.compose.ui.text.TextStyle,
    @JvmField val startIndex: Int,
    @JvmField val itemCount: Int,
    @JvmField val scrollState: I1_2,
    @JvmField val textLayout: androidx.compose.ui.text.input.TextFieldValue,
    @JvmField val constraints: Y1.V_2,
    @JvmField val outerModifier: androidx.compose.ui.Modifier,
    @JvmField val innerModifier: androidx.compose.ui.Modifier,
    @JvmField val contentModifier: androidx.compose.ui.Modifier,
    @JvmField val edgeModifier: androidx.compose.ui.Modifier,
    @JvmField val insets: y0.a_2,
    @JvmField val style: androidx.compose.foundation.text.selection.TextFieldSelectionManager,
    @JvmField val showCursor: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onScroll: Function1<androidx.compose.ui.text.TextLayoutResult, Unit>,
    @JvmField val pageState: androidx.compose.ui.text.input.ImeOptions,
    @JvmField val density: androidx.compose.ui.unit.Density
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, skipToGroupEnd
        // keeps the previous output; otherwise the whole body runs.
        if (((changed and 3) != 2 || !composer.skipping)) {
            val modifierCompanion = androidx.compose.ui.Modifier
            // uiState.g must hold a Dp, or the cast throws.
            val paddedModifier = modifierCompanion.heightIn(min = uiState.g.getValue() as androidx.compose.ui.unit.Dp)
            val inspectorInfo = J1.l1_2.a_5
            val sizedModifier = paddedModifier.composed(
                inspectorInfo, A0_2(
                    startIndex,
                    itemCount,
                    itemSpec
                )
            )
            // The scroll action is cached in the composition. It is rebuilt only on the first
            // pass, when the slot is Empty, or when a different uiState instance arrives, so one
            // instance keeps one k0_2.
            val stateChanged = composer.changedInstance(uiState)
            var rememberedValue = composer.rememberedValue()
            if (stateChanged || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                rememberedValue = k0_2(0, uiState)
                composer.updateRememberedValue(rememberedValue)
            }
            val scrollAction = rememberedValue as Function0<Unit>
            val orientation = scrollState.f.getValue() as androidx.compose.foundation.gestures.Orientation
            val selection = textLayout.b
            androidx.compose.ui.text.TextRange.c
            // Selections pack one end in the high 32 bits and the other in the low 32 bits. If the
            // high half is unchanged the low half is used. If both are unchanged, androidx.compose.ui.text.TextRange.f
            // decides. Example: previous (3,3) and current (3,7) give 7.
            var cursorOffset = (selection shr 32).toInt()
            val previousSelection = scrollState.e
            // Pick the selection end that moved since the last pass
            if (cursorOffset == (previousSelection shr 32).toInt()) {
                cursorOffset = (selection and 0xFFFFFFFFL).toInt()
                if (cursorOffset == (previousSelection and 0xFFFFFFFFL).toInt()) {
                    cursorOffset = androidx.compose.ui.text.TextRange.f(selection)
                }
            }
            // This must come after the comparison. Storing it earlier would make both halves
            // always match and always fall through to androidx.compose.ui.text.TextRange.f.
            scrollState.e = textLayout.b
            val transformedText = b2_2.a(constraints, textLayout.a)
            // Both branches receive the same four arguments and differ only in modifier type. The
            // when covers both Orientation values, so it needs no else.
            val scrollModifier: androidx.compose.ui.Modifier = when (orientation) {
                androidx.compose.foundation.gestures.Orientation.Vertical -> d2_2(scrollState, cursorOffset, transformedText, scrollAction)
                androidx.compose.foundation.gestures.Orientation.Horizontal -> C0_2(scrollState, cursorOffset, transformedText, scrollAction)
            }
            // Modifiers apply in chain order, so clipping wraps the scroll modifier and everything
            // after it, keeping scrolled content inside the bounds. The finished chain then goes
            // with insets to relocation a_2.a.
            val decoratedModifier = androidx.compose.foundation.relocation.a_2.a(
                sizedModifier.clipToBounds().then(scrollModifier).then(outerModifier).then(innerModifier).composed(
                    inspectorInfo,
                    L1_2(itemSpec)
                ).then(contentModifier).then(edgeModifier),
                insets
            )
            // Arguments are positional: showCursor fills ScreenContentLambda's enabled, enabled
            // fills its hideCursor, onScroll fills onItemClick, pageState fills style and
            // itemCount fills maxLines.
            M0.e0_2.a(
                decoratedModifier,
                d1.f_2.c(
                    1412697320,
                    ScreenContentLambda(style, uiState, showCursor, enabled, onScroll, textLayout, pageState, density, itemCount),
                    composer
                ),
                composer,
                48
            )
        } else composer.skipToGroupEnd()
    }
}
