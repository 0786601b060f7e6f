package app.callbacks

import B0.Q0_2
import B0.l0_2
import B0.t0_2
import B0.z0_2

class ScreenContentLambda(
    @JvmField val state: M0.s0_2,
    @JvmField val uiState: Q0_2,
    @JvmField val enabled: Boolean,
    @JvmField val hideCursor: Boolean,
    @JvmField val onItemClick: Function1<T1.I_2, Unit>,
    @JvmField val textLayout: Y1.I_2,
    @JvmField val style: Y1.A_2,
    @JvmField val density: g2.d_2,
    @JvmField val maxLines: Int
) : Function2<V0.m_2, Int, Unit> {
    override fun invoke(composer: V0.m_2, changed: Int) {
        // The body runs only when composer.o accepts bit 0 of changed and whether its low two bits
        // differ from 2. Otherwise F() is called and nothing below runs.
        if (composer.o(changed and 1, (changed and 3) != 2)) {
            val content = l0_2(
                uiState,
                onItemClick,
                textLayout,
                style,
                density,
                maxLines
            )
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val currentCompositeKeyHash = composer.k().hashCode()
            val localMap = composer.m()
            val modifier = androidx.compose.ui.c_2.c(composer, modifierCompanion)
            val nodeConstructor = I1.e_2.a_2.b_5
            if (composer.i() == null) {
                M9.m_2.i()
            }
            // Every setter call up to q() has to stay between D() and q(). Which of E or n follows
            // depends on e().
            composer.D()
            if (composer.e()) {
                composer.E(nodeConstructor)
            } else composer.n()
            V0.r_2.f(composer, content, I1.e_2.a_2.f)
            V0.r_2.f(composer, localMap, I1.e_2.a_2.e_4)
            val setCompositeKeyHash = I1.e_2.a_2.g
            // The hash is written when e() is true or when the value from x() differs from the
            // current one, so an unchanged hash is not rewritten.
            if (composer.e() || composer.x() != currentCompositeKeyHash) {
                A4.a_2.i(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            V0.r_2.f(composer, modifier, I1.e_2.a_2.d_4)
            composer.q()
            // Handles are shown only while a handle state is active and the layout is attached and enabled
            t0_2.c(state, (uiState.a() != z0_2.None && uiState.c() != null) && uiState.c()!!.f() && enabled, composer, 0)
            if (uiState.a() == z0_2.Cursor && !hideCursor && enabled) {
                // Both branches open a group with M and close it with G under distinct keys, even
                // though this branch's group stays empty.
                composer.M(-714666198)
                t0_2.d(state, composer, 0)
                composer.G()
            } else {
                composer.M(-714589318)
                composer.G()
            }
        } else composer.F()
    }
}
