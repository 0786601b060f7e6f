package ui.animation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A click that acts on [target]; [kind] says how. Kind 4 hides a dialog: its shown flag (a
 * MutableStateFlow<Boolean>) turns false.
 */
class ClickAction(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableStateFlow<Boolean>).update { false }
            }
        }
    }
}
