/*
 * Wraps the new password in a SetPasswordRequest and returns jpApi's response unchanged.
 */
package app.data.remote

import request.SetPasswordRequest

internal suspend fun AuthRemoteDataSource.setPassword(password: String) =
    jpApi.setPassword(SetPasswordRequest(password = password))
