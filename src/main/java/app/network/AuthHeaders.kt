/*
 * Extension that sets the Authorization header to a Bearer token, replacing any earlier value.
 */
package app.network

import okhttp3.Request

fun Request.Builder.addBearerToken(accessToken: String) {
    header("Authorization", "Bearer $accessToken")
}
