/*
 * Declares methods that return ConsumerApi and OAuthApi instances, derive JpApi and PromotionsApi
 * from a given OAuthApi, adjust an OkHttpClient.Builder, and build a Retrofit from a client and
 * URL string.
 */
package api.client

import api.consumer.ConsumerApi
import api.consumer.JpApi
import api.consumer.OAuthApi
import retrofit2.Retrofit
import promotions.PromotionsApi
import okhttp3.OkHttpClient

interface SessionComponent {
    fun getSettings(): ConsumerApi
    fun getSessionIdProvider(): OAuthApi
    /**
     * oauthApi may be null; the same builder type is returned.
     */
    fun createRequest(builder: OkHttpClient.Builder, oauthApi: OAuthApi?): OkHttpClient.Builder
    fun mapResponse(oAuthApi: OAuthApi): JpApi
    fun getSessionStore(oAuthApi: OAuthApi): PromotionsApi

    fun createHttpCall(httpClient: OkHttpClient, url: String): Retrofit
}
