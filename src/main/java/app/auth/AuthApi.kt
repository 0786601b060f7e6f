package app.auth

import app.model.AppUserResponseDto
import app.model.LoginRequestDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service for login. appId fills the path segment, and the body is sent as JSON under the
 * fixed Content-Type header.
 */
interface AuthApi {

    /**
     * Logs in to the app with the given id.
     *
     * @param appId         -The app ID.
     * @param authorization -The value of the Authorization header.
     * @return [AppUserResponseDto]
     */
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/login")
    suspend fun login(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body loginRequestBody: LoginRequestDto
    ): AppUserResponseDto?
}
