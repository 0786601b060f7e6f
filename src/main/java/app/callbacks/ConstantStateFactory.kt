package app.callbacks

/** Always produces an outline built from the given path. */
class ConstantStateFactory(@JvmField val path: p1.l_2) : p1.e0_2 {

    override fun a(size: Long, layoutDirection: g2.o_2, density: g2.d_2): p1.T_2 {
        // Size, layout direction and density are ignored; the same path is always used.
        return p1.T_2.a_2(path)
    }
}
