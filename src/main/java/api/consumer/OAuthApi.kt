/*
 * Retrofit endpoint that posts an access request and returns an OAuth token.
 */
package api.consumer

import app.account.OAuthToken
import request.OAuthAccessRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OAuthApi {

    @POST("/api/v5/oauth/token")
    fun requestToken(@Body request: OAuthAccessRequest): Call<OAuthToken>
}
