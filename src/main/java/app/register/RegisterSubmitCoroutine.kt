/*
 * Suspend action that starts registration with the captured consent model; the scope argument goes
 * unused.
 */
package app.register

import app.account.ConsentWallModel
import kotlinx.coroutines.CoroutineScope

class RegisterSubmitCoroutine(
    val viewModel: RegisterViewModel,
    val registration: ConsentWallModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.startRegistration(registration)
    }
}
