/*
 * Writes new password text into the register state with a cleared error, retrying the
 * compare-and-set until no concurrent update intervenes.
 */
package app.register

import app.register.RegisterViewModel.InputFieldContents
import app.register.RegisterViewModel.RegisterScreenState

class TextValueUpdater(
    val receiver: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(s: String) {
        var value: RegisterScreenState
        do {
            val t = receiver.state
            value = t.value
        } while (!t.compareAndSet(value, value.copy(password = InputFieldContents(s, null))))
    }
}
