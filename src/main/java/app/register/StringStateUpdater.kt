/*
 * Replaces the register form's first name with new text and a null second component.
 */
package app.register

import kotlinx.coroutines.flow.update

class StringStateUpdater(
    private val viewModel: RegisterViewModel,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.state.update { it.copy(firstName = RegisterViewModel.InputFieldContents(newValue, null)) }
    }
}
