/*
 * Runs a JDK HttpServer on a free loopback port with one context for the conversations path. The
 * handler records the request's headers and query into seen and replies with a fixed JSON page.
 * The test builds a client through RestClientFactory and calls listConversations, then checks both
 * the decoded page and what the server received. The server is created before each test and
 * stopped after it, so each test gets its own port and a new handler.
 */
package app.rest

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messaging REST client against a local server answering in the API's shapes. */
@RunWith(RobolectricTestRunner::class)
class SunshineConversationsApiTest {
    private lateinit var server: HttpServer
    /**
     * Written on the server's handler thread and read by the test after runBlocking returns.
     * getFirst leaves null for a header the request lacked.
     */
    private val seen = mutableMapOf<String, String?>()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which server.address.port reads back later.
        // The backlog argument 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v2/apps/app1/appusers/u1/conversations") { exchange ->
            seen["appId"] = exchange.requestHeaders.getFirst("x-smooch-appid")
            seen["sdk"] = exchange.requestHeaders.getFirst("x-smooch-sdk")
            seen["auth"] = exchange.requestHeaders.getFirst("Authorization")
            seen["query"] = exchange.requestURI.query
            // The body has an unknownField at the top level. It decodes only because the client's
            // Json is built with ignoreUnknownKeys.
            val body = """
                {"conversations":[
                  {"_id":"c1","displayName":"Parking help","type":"personal","isDefault":true,"lastUpdatedAt":1760000000.5,
                   "participants":[{"_id":"p1","appUserId":"u1","unreadCount":2,"lastRead":1759999999.0}],
                   "messages":[{"_id":"m9","authorId":"biz","role":"business","received":1760000000.5,"type":"text","text":"How can we help?","source":{"type":"zd:agentWorkspace"}}],
                   "metadata":{"booking":"42"}},
                  {"_id":"c2","type":"personal","isDefault":false,"participants":[],"messages":[]}],
                 "conversationsPagination":{"hasMore":true},
                 "appUsers":{"u1":{"_id":"u1","userId":"ext-1","clients":[{"id":"cl1","platform":"android","active":true}]}},
                 "unknownField":1}
            """.trimIndent().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // sendResponseHeaders is given the exact byte count, so the client reads a
            // fixed-length body. Writing more or fewer bytes than declared makes the exchange
            // fail.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun listsConversationsWithAppIdHeader() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val factory = RestClientFactory(
            setOf("x-smooch-sdk" to suspend { "android" }),
            RestClientFiles(context),
            context.cacheDir,
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
        )
        // The base URL has no trailing slash; the factory adds it.
        val client = factory.createAppRestClient("app1", "http://127.0.0.1:${server.address.port}")

        val page = runBlocking {
            client.sunshineConversationsApi.listConversations("Basic dTE6dG9rZW4=", client.appId, "u1", 0)
        }

        assertEquals(listOf("c1", "c2"), page.conversations.map { it.id })
        val first = page.conversations[0]
        assertTrue(first.isDefault)
        assertEquals(2, first.participants.single().unreadCount)
        assertEquals("How can we help?", first.messages.single().text)
        // The metadata value's toString may keep the JSON quotes, so trimming them compares the
        // bare value either way.
        assertEquals("42", first.metadata!!["booking"].toString().trim('"'))
        assertTrue(page.conversationsPagination.hasMore)
        assertEquals("ext-1", page.appUsers["u1"]!!.userId)
        assertEquals("app1", seen["appId"])
        assertEquals("android", seen["sdk"])
        assertEquals("Basic dTE6dG9rZW4=", seen["auth"])
        // The offset argument reaches the server as the query offset=0.
        assertEquals("offset=0", seen["query"])
    }
}
