package app.tasks2

import kotlin.jvm.internal.Ref
import listitems.ListItem
import screens.ScreenAction

class MultiStepTask(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Block goes into first and the ref into second, so opcode 1 stores the block's result into
     * the ref.
     */
    constructor(ref: Ref.ObjectRef<Any?>, block: () -> Any?) : this(1, block, ref)

    override fun invoke(): Any? = when (opcode) {
        0 -> {
            val connection = first as Connection
            // This runs on the listener queue after the peer settings were replaced.
            connection.listener.onSettings(connection, (second as Ref.ObjectRef<*>).element as Settings)
            Unit
        }
        1 -> {
            val result = (first as () -> Any?).invoke()
            (second as Ref.ObjectRef<Any?>).element = result
            Unit
        }
        else -> {
            val title = (second as ScreenAction.ShowSection).title
            val list = first as List<*>
            ListItem.Section(list, title)
        }
    }
}
