/*
 * One zero-argument lambda whose selector picks the job. Selector 0 builds content through the
 * session storage's content factory. Selector 1 compares two versions on a subcompose layout state
 * and, when they differ, flags map entries for recomposition. Selector 2 only checks the target's
 * type and returns Unit. Any other selector saves a view's hierarchy state into a new SparseArray
 * and returns it. Each branch casts target to the type it needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.compose.state

import android.os.Parcelable
import android.util.SparseArray
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.j
import hosting.ViewHost
import kotlin.jvm.internal.Lambda
import node.NodeRecord
import session.AmplitudeSession
import snapshot.VersionedState

class StateSwitchAction(
    val selector: Int,
    val target: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> with(target as AmplitudeSession) {
            storage.contentFactory.create(this)
        }

        1 -> with((target as SubcomposeLayoutState).a()) {
            val ownVersion = (a.B() as VersionedState.Record).current.version
            if (K != ownVersion) {
                // Walks the map's control bytes and flags every occupied slot for recomposition.
                val values = r.values
                val metadata = r.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is 8 for every word before the last and 7 for the last. With
                            // lastIndex 3, index 1 gives (1-3).inv() = 1, and ushr 31 gives 0, so
                            // the count is 8. Index 3 gives 0.inv() = -1, and ushr 31 gives 1, so
                            // the count is 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A byte below 128 marks a used slot, and its value sits at
                                // index*8+offset; for example, word 2, byte 3 is values[19].
                                if ((slot and 0xffL) < 128L) {
                                    (values[(index shl 3) + offset] as j.b_2).d = true
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 means the last word has just been handled, so the
                            // walk ends here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }

                if (a.t != null) {
                    if (!a.c0.e) {
                        androidx.compose.ui.node.LayoutNode.g0(a, false, 7)
                    }
                } else if (!a.D()) {
                    androidx.compose.ui.node.LayoutNode.i0(a, false, 7)
                }
            }
        }

        2 -> {
            target as NodeRecord
            Unit
        }

        else -> {
            val array = SparseArray<Parcelable>()
            (target as ViewHost).view.saveHierarchyState(array)
            array
        }
    }
}
