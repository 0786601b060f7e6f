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
     * sessionIdProvider may be null; the same request type is returned.
     */
    fun createRequest(settings: OkHttpClient.Builder, sessionIdProvider: OAuthApi?): OkHttpClient.Builder
    fun mapResponse(settings: OAuthApi): JpApi
    fun getSessionStore(sessionIdProvider: OAuthApi): PromotionsApi

    fun createHttpCall(request: OkHttpClient, callId: String): Retrofit
}
