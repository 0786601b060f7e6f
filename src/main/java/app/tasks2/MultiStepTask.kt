/*
 * Invokes the stored function and writes its result into the shared ObjectRef, so the caller reads
 * it from element after invoke returns.
 */
package app.tasks2

import kotlin.jvm.internal.Ref

class MultiStepTask(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Sets opcode to 1 and puts the block in first and the ref in second, the reverse of this
     * constructor's argument order.
     */
    constructor(ref: Ref.ObjectRef<Any?>, block: () -> Any?) : this(1, block, ref)

    override fun invoke(): Any? = when (opcode) {
        else -> {
            val result = (first as () -> Any?).invoke()
            (second as Ref.ObjectRef<Any?>).element = result
            Unit
        }
    }
}
