/*
 * Writes an invocation argument into a Compose MutableState. Id 0 stores a list, and any other id
 * stores whether a layout node is narrower than its parent.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import ui.node.LayoutNodeInfo

class StateUpdateFunction(@JvmField val id: Int, @JvmField val state: MutableState?) : (Any?) -> Any {

    override operator fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                val list = p1 as List<*>
                val state = this.state
                // Id 0 skips the write when the state is null, while the other branch fails on a
                // null state.
                if (state != null) {
                    state.value = list
                }
            }
            else -> {
                val layoutInfo = p1 as LayoutNodeInfo
                // The high 32 bits of the packed size hold the width.
                val width = (layoutInfo.size() shr 32).toInt()
                val parent = layoutInfo.parent()
                // With no parent the width is compared with 0, so a width of 120 stores false.
                val isNarrower = width < (if (parent != null) (parent.size() shr 32).toInt() else 0)
                this.state!!.value = isNarrower
            }
        }
        return Unit
    }
}
