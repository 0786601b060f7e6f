package fayeclient

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Bayeux "long-polling" transport: every batch of messages is one HTTP POST of a JSON array, and
 * the answer is the JSON array of replies. The server may hold a /meta/connect request open until
 * it has events to deliver, so the read timeout is longer than the server's hold time.
 */
class LongPollingTransport(client: OkHttpClient) {

    private val client: OkHttpClient = client.newBuilder()
        .readTimeout(LONG_POLL_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * Posts [body] (a JSON array of Bayeux messages) to [url] without blocking. [onResponse] gets
     * the response text of a 2xx answer; [onFailure] gets network failures and other statuses.
     * The returned call can be cancelled; a cancelled call reports nothing.
     */
    fun post(url: String, body: String, onResponse: (String) -> Unit, onFailure: (IOException) -> Unit): Call {
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody(JSON))
            .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val text = try {
                        it.body?.string().orEmpty()
                    } catch (e: IOException) {
                        onFailure(call, e)
                        return
                    }
                    if (it.isSuccessful) {
                        onResponse(text)
                    } else {
                        onFailure(IOException("HTTP ${it.code} from $url"))
                    }
                }
            }
        })
        return call
    }

    private companion object {
        val JSON = "application/json;charset=UTF-8".toMediaType()
        const val LONG_POLL_READ_TIMEOUT_SECONDS = 90L
    }
}
