/*
 * Click action selected by kind. Kinds 0 and 1 run the same steps: they flip the Boolean held in
 * state and set g to true on owner, a ConstraintSetForInlineDsl. Any other kind passes owner, an
 * R1_2, to c on state, a Lifecycle.
 */
package app.composables

import J1.R1_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

class ToggleAction(
    private val kind: Int,
    private val state: Any?,
    private val owner: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val toggled = state as MutableState<Any?>
                // The cast throws if the stored value is not a Boolean.
                toggled.value = !(toggled.value as Boolean)
                (owner as androidx.constraintlayout.compose.ConstraintSetForInlineDsl).g = true
            }
            1 -> {
                val toggled = state as MutableState<Any?>
                toggled.value = !(toggled.value as Boolean)
                (owner as androidx.constraintlayout.compose.ConstraintSetForInlineDsl).g = true
            }
            else -> {
                val observer = owner as R1_2
                (state as Lifecycle).c(observer)
            }
        }
    }
}
