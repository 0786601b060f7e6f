package api.client

import api.consumer.ConsumerApi
import api.consumer.JpApi
import api.consumer.OAuthApi
import ho.A_2
import promotions.SessionStore
import vn.C_2

interface SessionComponent {
    fun getSettings(): ConsumerApi
    fun getSessionIdProvider(): OAuthApi
    /**
     * sessionIdProvider may be null; the same request type is returned.
     */
    fun createRequest(settings: C_2.a_2, sessionIdProvider: OAuthApi?): C_2.a_2
    fun mapResponse(settings: OAuthApi): JpApi
    fun getSessionStore(sessionIdProvider: OAuthApi): SessionStore

    fun createHttpCall(request: C_2, callId: String): A_2
}
