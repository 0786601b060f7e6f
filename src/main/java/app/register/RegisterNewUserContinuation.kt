/*
 * Starts new-user registration on the view model with a null argument.
 */
package app.register

internal suspend fun RegisterNewUserContinuation(viewModel: RegisterViewModel) {
    viewModel.registerNewUser(null)
}
