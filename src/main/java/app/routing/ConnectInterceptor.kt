/*
 * Opens an exchange for the call carried by the interceptor chain and passes the request on. Under
 * the call's lock it checks that the call is open and has no body or exchange in progress. It then
 * finds a connection and wraps it in an Exchange2 when the connection has a codec, or else in an
 * Exchange1 with its read and write timeouts set from the chain. The result is stored on the call
 * as both the interceptor-scoped and the current exchange, and both body flags are raised before
 * the chain proceeds on a copy that carries the exchange.
 */
package app.routing

import http1.Exchange1
import http2.Exchange2
import interceptors.RealInterceptorChain
import java.io.IOException
import java.util.concurrent.TimeUnit.MILLISECONDS
import network.Interceptor
import network.Response
import stream.BufferedInbound
import stream.BufferedOutbound

object ConnectInterceptor : Interceptor
{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response
    {
        // The cast assumes the chain is a RealInterceptorChain, so any other Chain implementation
        // throws ClassCastException here.
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.call.let {
            // The flags are read under the call's monitor, which is the same lock used below when
            // they are set.
            synchronized(it) {
                // Throws IllegalStateException("released") once the call is closed. The next check
                // rejects a call that already has an open body or has finished its exchanges.
                check(it.isOpen) { "released" }
                check(!it.requestBodyOpen && !it.responseBodyOpen && !it.noMoreExchanges && !it.exchangeDone)
            }
            // Throws if the call has no exchange finder.
            val exchangeFinder = it.exchangeFinder!!
            val codec = exchangeFinder.findConnection().let { connection ->
                connection.codec?.let { codec -> Exchange2(it.client, connection, realChain, codec) } ?: run {
                    // The read timeout in milliseconds applies to both the socket and the buffered
                    // source's upstream. For example, 10000 gives soTimeout 10000 and a 10000 ms
                    // source timeout. The write timeout goes only on the sink's downstream.
                    realChain.readTimeout.let { timeout ->
                        connection.socket.soTimeout = timeout
                        val bufferedSocket = connection.bufferedSocket
                        (bufferedSocket.source as BufferedInbound).upstream.timeout().timeout(timeout.toLong(), MILLISECONDS)
                        (bufferedSocket.sink as BufferedOutbound).downstream.timeout().timeout(realChain.writeTimeout.toLong(), MILLISECONDS)
                        Exchange1(it.client, connection, bufferedSocket)
                    }
                }
            }
            ExchangeHolder(it, it.eventListener, exchangeFinder, codec)
        }.apply {
            realChain.call.let {
                it.interceptorScopedExchange = this
                it.exchange = this
                synchronized(it) {
                    // Once both flags are true, the check above fails for any further connect on
                    // this call until they are cleared.
                    it.requestBodyOpen = true
                    it.responseBodyOpen = true
                }
            }
        }
        // Cancellation is checked only after the exchange is attached, so a canceled call keeps
        // its exchange recorded when this throws.
        if (realChain.call.canceled) throw IOException("Canceled")
        return  realChain
            .copy(exchange = exchange)
            .proceed(realChain.request)
    }
}
