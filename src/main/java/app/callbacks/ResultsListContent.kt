package app.callbacks

import B0.A0_2
import B0.C0_2
import B0.I1_2
import B0.L1_2
import B0.Q0_2
import B0.b2_2
import B0.d2_2
import B0.k0_2

class ResultsListContent(
    @JvmField val uiState: Q0_2,
    @JvmField val itemSpec: T1.N_2,
    @JvmField val startIndex: Int,
    @JvmField val itemCount: Int,
    @JvmField val scrollState: I1_2,
    @JvmField val textLayout: Y1.I_2,
    @JvmField val constraints: Y1.V_2,
    @JvmField val outerModifier: androidx.compose.ui.d_2,
    @JvmField val innerModifier: androidx.compose.ui.d_2,
    @JvmField val contentModifier: androidx.compose.ui.d_2,
    @JvmField val edgeModifier: androidx.compose.ui.d_2,
    @JvmField val insets: y0.a_2,
    @JvmField val style: M0.s0_2,
    @JvmField val showCursor: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onScroll: Function1<T1.I_2, Unit>,
    @JvmField val pageState: Y1.A_2,
    @JvmField val density: g2.d_2
) : Function2<V0.m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: V0.m_2, changed: Int) {
        if (composer.o(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val paddedModifier = androidx.compose.foundation.layout.g_2.g(
                modifierCompanion,
                (uiState.g.getValue() as g2.g_2).a, 0.0f, 2
            )
            val inspectorInfo = J1.l1_2.a_5
            val sizedModifier = androidx.compose.ui.c_2.a(
                paddedModifier,
                inspectorInfo, A0_2(
                    startIndex,
                    itemCount,
                    itemSpec
                )
            )
            // A new k0_2 is built and stored when uiState changed or nothing is stored yet.
            // Otherwise the previously stored Function0 is reused.
            val stateChanged = composer.z(uiState)
            var rememberedValue = composer.x()
            if (stateChanged || rememberedValue == V0.m_2.a_2.a) {
                rememberedValue = k0_2(0, uiState)
                composer.p(rememberedValue)
            }
            val scrollAction = rememberedValue as Function0<Unit>
            val orientation = scrollState.f.getValue() as o0.t0_2
            val selection = textLayout.b
            T1.M_2.c
            // Selections pack one end in the high 32 bits and the other in the low 32 bits. If the
            // high half is unchanged the low half is used. If both are unchanged, T1.M_2.f
            // decides. Example: previous (3,3) and current (3,7) give 7.
            var cursorOffset = (selection shr 32).toInt()
            val previousSelection = scrollState.e
            // Pick the selection end that moved since the last pass
            if (cursorOffset == (previousSelection shr 32).toInt()) {
                cursorOffset = (selection and 0xFFFFFFFFL).toInt()
                if (cursorOffset == (previousSelection and 0xFFFFFFFFL).toInt()) {
                    cursorOffset = T1.M_2.f(selection)
                }
            }
            // This must come after the comparison. Storing it earlier would make both halves
            // always match and always fall through to T1.M_2.f.
            scrollState.e = textLayout.b
            val transformedText = b2_2.a(constraints, textLayout.a)
            // The when covers both orientation values, so adding another value stops this from
            // compiling until it is handled.
            val scrollModifier: androidx.compose.ui.d_2 = when (orientation) {
                o0.t0_2.Vertical -> d2_2(scrollState, cursorOffset, transformedText, scrollAction)
                o0.t0_2.Horizontal -> C0_2(scrollState, cursorOffset, transformedText, scrollAction)
            }
            val decoratedModifier = androidx.compose.foundation.relocation.a_2.a(
                androidx.compose.ui.c_2.a(
                    m1.h_2.b(sizedModifier).r(scrollModifier).r(outerModifier).r(innerModifier),
                    inspectorInfo,
                    L1_2(itemSpec)
                ).r(contentModifier).r(edgeModifier),
                insets
            )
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
        } else composer.F()
    }
}
