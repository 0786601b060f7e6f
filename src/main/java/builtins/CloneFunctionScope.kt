package builtins

import Bm.g_2
import Sl.A_2
import Sl.W_2
import Sl.r_2
import Sl.w_2
import Vl.L_2
import rm.f_2

/**
 * Lists exactly one member, and each call to h builds a new descriptor instead of reusing one.
 */
internal class CloneFunctionScope(
    storageManager: Hm.d_2,
    private val classDescriptor: Vl.a_2
) : g_2(storageManager, classDescriptor) {

    companion object {
        /**
         * Created once in the companion and shared by every scope instance.
         */
        val cloneName: f_2 = f_2.s("clone")
    }

    // Declares an open, parameterless clone() member returning the built-in Any type
    override fun h(): List<w_2> =
        listOf(
            L_2.Q0(
                classDescriptor,
                cloneName,
                Sl.b_2.a_2.DECLARATION,
                W_2.a
            ).apply {
                S0(
                    null,
                    classDescriptor.F0(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    ym.d_2.e(classDescriptor).e(),
                    A_2.OPEN,
                    r_2.c
                )
            }
        )
}
