/*
 * Sends a password reset with the email as username and returns the response's data.
 */
package app.data.remote

import request.ResetPasswordRequest

internal suspend fun AuthRemoteDataSource.passwordReset(email: String) =
    jpApi.resetPassword(
        ResetPasswordRequest(
            username = email
        )
    ).data
