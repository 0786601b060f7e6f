/*
 * Ignores the given scope and just calls applyServerErrors on the view model.
 */
package app.register

import kotlinx.coroutines.CoroutineScope

class RegisterNavigationCoroutine(
    val viewModel: RegisterViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.applyServerErrors()
    }
}
