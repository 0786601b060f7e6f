/*
 * Sends the registration request through jpApi and ignores any response.
 */
package app.data.remote

import request.RegisterRequest

internal suspend fun AuthRemoteDataSource.register(request: RegisterRequest) {
    jpApi.register(request)
}
