/*
 * Drives FayeClient with LongPollingTransport over OkHttp against a local HttpServer. The server
 * records the first message of each request and answers by channel. The listener turns the
 * client's callbacks into latches and a queue, so the first test can wait for open, a text, a
 * delivered event and close in that order. It then inspects the recorded requests for clientId,
 * connection type and ext. The second test posts to a separate context whose body is cut short and
 * waits for the transport's onFailure.
 */
package fayeclient

import bayeux.BayeuxOptionalFields
import bayeux.ConnectMessage
import bayeux.DisconnectMessage
import bayeux.SubscribeMessage
import bayeux.Transport
import bayeux.TransportListener
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The Bayeux exchange against a small long-polling server: handshake, connect loop, subscribe, delivery, disconnect. */
class FayeClientTest {
    private lateinit var server: HttpServer
    /**
     * A copy-on-write list, because server threads append to it while the test thread reads it.
     */
    private val requests = CopyOnWriteArrayList<JsonObject>()
    /**
     * Events made by a subscribe wait here for the next connect request.
     */
    private val pendingEvents = LinkedBlockingQueue<String>()
    /**
     * The channel the test subscribes to; the subscribe reply echoes this value back.
     */
    private val channel = "/sdk/apps/app1/appusers/u1"

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/faye") { exchange ->
            val message = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonArray[0].jsonObject
            requests.add(message)
            // Each reply echoes the id of the request it answers.
            val id = message["id"]!!.jsonPrimitive.content
            val reply = when (message["channel"]!!.jsonPrimitive.content) {
                "/meta/handshake" -> """[{"channel":"/meta/handshake","successful":true,"version":"1.0","clientId":"c1","supportedConnectionTypes":["long-polling"],"id":"$id"}]"""
                "/meta/subscribe" -> {
                    // The event's channel is taken from the request's own subscription, so the
                    // delivered channel is the one the client asked for.
                    pendingEvents.add("""{"channel":"${message["subscription"]!!.jsonPrimitive.content}","data":{"events":[{"type":"message"}]}}""")
                    """[{"channel":"/meta/subscribe","successful":true,"subscription":"$channel","id":"$id"}]"""
                }
                // A held connect: it answers once an event is waiting, or after a short hold.
                "/meta/connect" -> {
                    val event = pendingEvents.poll(300, TimeUnit.MILLISECONDS)
                    // Under Bayeux advice, reconnect "retry" with interval 0 asks for the next
                    // connect straight away, which keeps the connect loop going.
                    val connect = """{"channel":"/meta/connect","successful":true,"advice":{"reconnect":"retry","interval":0},"id":"$id"}"""
                    if (event != null) "[$event,$connect]" else "[$connect]"
                }
                else -> """[{"channel":"/meta/disconnect","successful":true,"id":"$id"}]"""
            }
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Four threads keep a held connect from blocking the subscribe and disconnect requests.
        server.executor = java.util.concurrent.Executors.newFixedThreadPool(4)
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun handshakesThenConnectsSubscribesAndDeliversEvents() {
        val opened = CountDownLatch(1)
        val subscribed = CountDownLatch(1)
        val received = LinkedBlockingQueue<Pair<String, String>>()
        val closed = CountDownLatch(1)
        val client = FayeClient("http://127.0.0.1:${server.address.port}/faye", LongPollingTransport(OkHttpClient()), Json)
        client.addListener(object : TransportListener {
            override fun onOpen() = opened.countDown()
            override fun onClose() = closed.countDown()
            // The first onText call releases subscribed, whatever the text is.
            override fun onText(text: String) = subscribed.countDown()
            override fun onFailure(transport: Transport, exception: Exception?) = Unit
            override fun onStatus(status: String) = Unit
            override fun onReconnect() = Unit
            override fun onEvent(channel: String, data: String) {
                received.add(channel to data)
            }
        })

        // Subscribing before the handshake only remembers the channel; it goes out once connected.
        client.send(SubscribeMessage(channel, BayeuxOptionalFields(ext = """{"appUserId":"u1"}""")))
        client.send(ConnectMessage())
        assertTrue(opened.await(5, TimeUnit.SECONDS))
        assertTrue(subscribed.await(5, TimeUnit.SECONDS))
        // Waits up to 5 seconds for a delivered event; if none came, the !! fails the test.
        val event = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals(channel, event.first)
        // The event's data is the server's data object, whose first events entry has type
        // "message".
        assertEquals("message", Json.parseToJsonElement(event.second).jsonObject["events"]!!.jsonArray[0].jsonObject["type"]!!.jsonPrimitive.content)

        client.send(DisconnectMessage())
        assertTrue(closed.await(5, TimeUnit.SECONDS))

        // The first recorded request must be the handshake, before any connect or subscribe.
        val handshake = requests.first()
        assertEquals("/meta/handshake", handshake["channel"]!!.jsonPrimitive.content)
        assertEquals("long-polling", handshake["supportedConnectionTypes"]!!.jsonArray[0].jsonPrimitive.content)
        val connect = requests.first { it["channel"]!!.jsonPrimitive.content == "/meta/connect" }
        assertEquals("c1", connect["clientId"]!!.jsonPrimitive.content)
        assertEquals("long-polling", connect["connectionType"]!!.jsonPrimitive.content)
        val subscribe = requests.first { it["channel"]!!.jsonPrimitive.content == "/meta/subscribe" }
        assertEquals("c1", subscribe["clientId"]!!.jsonPrimitive.content)
        assertEquals("u1", subscribe["ext"]!!.jsonObject["appUserId"]!!.jsonPrimitive.content)
        // Waits half a second before looking for the disconnect request, so that a request still
        // in the handler can be recorded; first() throws if none was recorded.
        Thread.sleep(500)
        val disconnect = requests.first { it["channel"]!!.jsonPrimitive.content == "/meta/disconnect" }
        assertEquals("c1", disconnect["clientId"]!!.jsonPrimitive.content)
    }

    @Test
    fun replyCutShortIsReportedAsFailure() {
        // The headers promise more bytes than are sent, so reading the reply fails.
        server.createContext("/cut") { exchange ->
            exchange.sendResponseHeaders(200, 100)
            // Only 2 of the promised 100 bytes are written before the exchange closes, so the body
            // ends early.
            exchange.responseBody.write("[{".toByteArray())
            exchange.close()
        }
        val failed = CountDownLatch(1)
        // The transport is called directly with an empty batch; only the failure callback matters
        // here.
        LongPollingTransport(OkHttpClient()).post("http://127.0.0.1:${server.address.port}/cut", "[]", onResponse = {}, onFailure = { failed.countDown() })
        assertTrue(failed.await(5, TimeUnit.SECONDS))
    }
}
