/*
 * Runs a minimal Bayeux endpoint on a free local port and builds the realtime client through
 * SunCoFayeClientFactory. The factory's Store only records each Action2 it is given. The server
 * acknowledges the handshake and the subscribe, records the subscribe's ext, and queues one
 * message event on the subscribed channel. The next connect then carries that event. The test
 * checks three things: connect() returns SUCCESS, the ext holds the user id and the session token,
 * and the recorded actions include both realtime statuses and exactly one MessageReceived built
 * from the queued event.
 */
package faye

import app.action.Action2
import app.action.Store
import app.useraction.InMemoryDataSource
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import lanrenor.ConnectionStatus
import lanrenor.Result
import message.AuthState
import message.AuthToken
import message.AuthorRole
import message.MessageContent
import message.RealtimeSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The user's realtime channel: subscribed with the session in its ext, and a delivered message becomes MessageReceived. */
class SunCoFayeClientTest {
    private lateinit var server: HttpServer
    /**
     * Holds the ext of each subscribe request as JSON text, for the test thread to poll once
     * connect() has returned.
     */
    private val subscribeExt = LinkedBlockingQueue<String>()
    /**
     * Events made by a subscribe wait here until a later connect request carries them out.
     */
    private val pending = LinkedBlockingQueue<String>()
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others; the scope is
     * cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/faye") { exchange ->
            val message = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonArray[0].jsonObject
            val channel = message["channel"]!!.jsonPrimitive.content
            val reply = when (channel) {
                "/meta/handshake" -> """[{"channel":"/meta/handshake","successful":true,"clientId":"c1"}]"""
                "/meta/subscribe" -> {
                    subscribeExt.add(message["ext"].toString())
                    val subscription = message["subscription"]!!.jsonPrimitive.content
                    // The event's conversation id, business role and text are what the assertions
                    // at the end expect to see in MessageReceived.
                    pending.add("""{"channel":"$subscription","data":{"events":[{"type":"message","conversation":{"_id":"conv1"},
                        "message":{"_id":"m1","authorId":"agent1","role":"business","name":"Sam","received":1760000000.0,"type":"text","text":"Your booking is confirmed"}}]}}""")
                    """[{"channel":"/meta/subscribe","successful":true,"subscription":"$subscription"}]"""
                }
                "/meta/connect" -> {
                    // The connect is held for up to 300 ms. If an event is waiting, it goes out
                    // ahead of the connect reply in the same array; otherwise only the connect
                    // reply is sent.
                    val event = pending.poll(300, TimeUnit.MILLISECONDS)
                    val connect = """{"channel":"/meta/connect","successful":true}"""
                    if (event != null) "[$event,$connect]" else "[$connect]"
                }
                else -> """[{"channel":"$channel","successful":true}]"""
            }
            val bytes = reply.toByteArray()
            // The exact byte length is declared, and use() closes the body, which ends the
            // exchange.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Four threads let a held connect run alongside the subscribe and other requests.
        server.executor = Executors.newFixedThreadPool(4)
        server.start()
    }

    @After
    fun stop() {
        // The client's coroutines are cancelled before the server goes away; stop(0) does not wait
        // for open exchanges.
        scope.cancel()
        server.stop(0)
    }

    @Test
    fun deliveredMessageIsDispatchedAsMessageReceived() {
        val actions = LinkedBlockingQueue<Action2>()
        val factory = SunCoFayeClientFactory(scope)
        // Returning null is enough here, because the test only looks at which actions arrive.
        factory.actionProcessor = object : Store {
            override suspend fun <T> dispatch(action: Action2): Result<T>? {
                actions.add(action)
                return null
            }
        }
        // The URL points at the /faye context on the port the server actually bound.
        val settings = RealtimeSettings(true, "http://127.0.0.1:${server.address.port}/faye", "app1", "user1", 3, 1)
        // The Basic state's "secret" is what the subscribe ext is expected to carry as
        // sessionToken.
        val dataSource = InMemoryDataSource(AuthToken("user1", state = AuthState.Basic("secret"), config = settings))

        val status = runBlocking {
            val client = factory.create(Json { ignoreUnknownKeys = true }, dataSource)
            client.connect()
        }

        assertEquals(Status.SUCCESS, status)
        // Waits up to 5 seconds for a subscribe; if none arrived, the !! fails the test.
        val ext = Json.parseToJsonElement(subscribeExt.poll(5, TimeUnit.SECONDS)!!).jsonObject
        assertEquals("user1", ext["appUserId"]!!.jsonPrimitive.content)
        assertEquals("secret", ext["sessionToken"]!!.jsonPrimitive.content)
        val seen = mutableListOf<Action2>()
        // Each action is dispatched from its own coroutine, so they may come in any order.
        while (seen.none { it is Action2.MessageReceived } || seen.count { it is Action2.RealtimeConnectionStatusUpdate } < 2) {
            seen.add(actions.poll(5, TimeUnit.SECONDS) ?: break)
        }
        val statuses = seen.filterIsInstance<Action2.RealtimeConnectionStatusUpdate>().map { it.connectionStatus }
        // The statuses are compared as a set, so their order does not matter and repeats collapse.
        assertEquals(setOf(ConnectionStatus.CONNECTING_REALTIME, ConnectionStatus.CONNECTED_REALTIME), statuses.toSet())
        // single() fails if the message was dispatched zero times or more than once.
        val received = seen.filterIsInstance<Action2.MessageReceived>().single()
        assertEquals("conv1", received.conversationId)
        assertEquals(AuthorRole.BUSINESS, received.message.author.role)
        assertEquals("Your booking is confirmed", (received.message.content as MessageContent.TextContent).text)
    }
}
