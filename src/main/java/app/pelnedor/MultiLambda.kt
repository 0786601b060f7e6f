package app.pelnedor

import Bm.l_2
import jm.D_2
import jm.K_2
import jm.h_2
import rm.f_2

/**
 * kind fixes how payload is cast: a List for 0, an f_2 for 1, a String for anything else.
 */
internal class MultiLambda(
    private val kind: Int,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> itemAt(it, payload)
        1 -> superMembers(it, payload)
        else -> declareFunction(it, payload)
    }

    /**
     * The element is discarded and null returned; an out-of-range index still throws.
     */
    private fun itemAt(index: Any?, payload: Any?): Nothing? {
        (payload as List<*>)[(index as Number).toInt()]
        return null
    }

    private fun superMembers(it: Any?, payload: Any?): Any? {
        val scope = it as l_2
        return scope.b(payload as f_2, am.d_2.WHEN_GET_SUPER_MEMBERS)
    }

    private fun declareFunction(it: Any?, payload: Any?): Unit {
        val signature = payload as String
        val builder = it as K_2.a_2.a_3
        builder.b(signature, arrayOf<h_2>(D_2.b))
        return Unit
    }
}
