/*
 * Holds two untyped fields, channel and lock, and each role below casts them to the types it
 * needs, so an instance serves only the roles that match how it was built. acquire fills them with
 * a FileChannel and an exclusive FileLock on generatefid.lock in the app's files directory, and
 * release must free them later. parseFragment uses the jsoup parser passed to the treeBuilder
 * constructor, d() builds x_2 from the r_2 and p_2 pair, and accept hands both fields to a
 * location call. As an OkHttp callback, onResponse checks the WebSocket extension headers,
 * installs a writer, a reader and an optional ping task, then reads frames.
 */
package app.net

import M9.l_2
import M9.x_2

import O9.G_2
import O9.p_2
import O9.q_2
import O9.r_2

import okio.BufferedSink
import Pn.J_2

import Y7.o_2

import android.content.Context
import android.util.Log

import com.google.android.gms.location.LocationRequest

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.StringReader
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.text.StringsKt

import org.jsoup.parser.HtmlTreeBuilderState

import s8.w_2

import okhttp3.Request
import okhttp3.Response

class CrossProcessLock(
    @JvmField val channel: Any?,
    @JvmField val lock: Any?,
) : q_2<Any>, okhttp3.Callback, o_2<Any, Any> {

    constructor(contextFactory: r_2<*>, dependencyProvider: p_2<*>, module: l_2) : this(contextFactory, dependencyProvider)

    constructor() : this(AtomicReference<Any>(), h0.a_2<Any, Any>())

    /**
     * The treeBuilder is stored in channel, and parseFragment casts it back from there.
     */
    constructor(treeBuilder: org.jsoup.parser.b_2) : this(treeBuilder, org.jsoup.parser.d_2(0))

    companion object {
        /** Opens and exclusively locks a file in the app's files directory; returns null on failure. */
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var channel: FileChannel? = null
            var lockAcq: FileLock? = null
            // The try is an expression. On success the new lock is returned from inside it, so the
            // captured error only reaches the cleanup below. channel.lock() blocks until no other
            // process holds the file lock. OverlappingFileLockException arises when this JVM
            // already holds an overlapping lock on the same file.
            val error: Throwable = try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                lockAcq = channel.lock()
                return CrossProcessLock(channel, lockAcq)
            } catch (e: IOException) {
                e
            } catch (e: Error) {
                e
            } catch (e: OverlappingFileLockException) {
                e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Cleanup releases whatever was acquired before the failure, lock first. Each
            // IOException is swallowed, so a failed release still lets the channel close. Either
            // local may be null here, for example when RandomAccessFile itself throws.
            try {
                lockAcq?.release()
            } catch (ignored: IOException) {
            }

            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            // Errors are logged and not rethrown, so the caller gets null in place of a lock.
            return null
        }
    }

    /**
     * Requires channel to be an s8.e_2 and lock a LocationRequest. The completion source is passed
     * to G along with them.
     */
    override fun accept(client: Any, taskSource: Any) {
        val completionSource = taskSource as com.google.android.gms.tasks.TaskCompletionSource
        val locationClient = client as w_2
        locationClient.G(channel as s8.e_2, lock as LocationRequest, completionSource)
    }

    /** Parses [fragment] in the context of the given element, or as a body fragment when there is none. */
    fun parseFragment(fragment: String, context: org.jsoup.nodes.Element?, baseUri: String): List<*> {
        val treeBuilder = channel as org.jsoup.parser.b_2
        // The parser state is reset before input is attached, so a parser reused across calls
        // starts again from Initial.
        treeBuilder.l = HtmlTreeBuilderState.Initial
        treeBuilder.w(StringReader(fragment), baseUri, this)
        treeBuilder.q = context
        treeBuilder.x = true
        var root: org.jsoup.nodes.Element? = null
        if (context != null) {
            if (context.C() != null) {
                treeBuilder.d.H = context.C().H
            }
            val tagName: String = context.g.d
            // The context tag picks the state passed to c.p. For example, "textarea" uses Rcdata
            // and "script" uses ScriptData. Any tag not listed, including "noscript", uses Data,
            // and "template" also switches to InTemplate.
            when (tagName) {
                "template" -> {
                    treeBuilder.c.p(org.jsoup.parser.j.Data)
                    treeBuilder.K(HtmlTreeBuilderState.InTemplate)
                }
                "iframe", "xmp", "style", "noframes", "noembed" -> treeBuilder.c.p(org.jsoup.parser.j.Rawtext)
                "textarea", "title" -> treeBuilder.c.p(org.jsoup.parser.j.Rcdata)
                "script" -> treeBuilder.c.p(org.jsoup.parser.j.ScriptData)
                "noscript" -> treeBuilder.c.p(org.jsoup.parser.j.Data)
                "plaintext" -> treeBuilder.c.p(org.jsoup.parser.j.PLAINTEXT)
                else -> treeBuilder.c.p(org.jsoup.parser.j.Data)
            }
            // root takes the context's tag name and baseUri. When there is a context, the result
            // is root's children rather than the whole document.
            root = org.jsoup.nodes.Element(treeBuilder.g(tagName, treeBuilder.h), baseUri, null)
            treeBuilder.d.K(root)
            treeBuilder.e.add(root)
            treeBuilder.O()
            // Remember the nearest enclosing form of the context element
            var node: org.jsoup.nodes.Node? = context
            while (node != null) {
                // The walk starts at the context itself and stops at the first matching node.
                if (node is Zn.j) {
                    treeBuilder.p = node
                    break
                }
                // The walk follows the parent field a. The cast requires every ancestor of the
                // context to be a org.jsoup.nodes.Element.
                node = node.a as org.jsoup.nodes.Element?
            }
        }
        treeBuilder.f()
        if (context != null) {
            val parent = root!!.a
            // Collects the nodes beside root under its parent, compared by identity. For example,
            // children [a, root, b] give [a, b]. A parentless root gives an empty list, which is
            // not passed on.
            val siblings: List<org.jsoup.nodes.Node> = if (parent == null) {
                emptyList()
            } else {
                val children: List<org.jsoup.nodes.Node> = parent.p()
                val others = ArrayList<org.jsoup.nodes.Node>(children.size - 1)
                for (child in children) {
                    if (child !== root) {
                        others.add(child)
                    }
                }
                others
            }
            if (siblings.isNotEmpty()) {
                root.U(siblings)
            }
            return root.l()
        }
        return treeBuilder.d.l()
    }

    fun release() {
        // Requires lock to be a FileLock and channel a FileChannel, as acquire sets them. The lock
        // is released before its channel closes, and an IOException is logged, not rethrown.
        try {
            (lock as FileLock).release()
            (channel as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun d(): Any {
        // Requires an instance built from r_2 and p_2. Its field a must hold a Context, and its
        // d() must return a G_2.
        val context = (channel as r_2<*>).a as Context
        val dependency = (lock as p_2<*>).d() as G_2
        val option = Cb.e_2(11)
        return x_2(context, dependency, option)
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        // Passes e with no response, the same call form the frame-reading loop below uses for its
        // own failures.
        kotlinx.coroutines.channels.BufferedChannel.h(channel as kotlinx.coroutines.channels.BufferedChannel, e, null, 6)
    }

    override fun onResponse(call: okhttp3.Call, response: Response) {
        val webSocket = channel as kotlinx.coroutines.channels.BufferedChannel
        val streams: J_2
        try {
            // If f throws, the failure is reported together with the response. The response, and
            // the exchange's source and sink when present, are then each passed to xn.j.b before
            // returning. No extensions are parsed on this path.
            streams = webSocket.f(response)
        } catch (e: IOException) {
            kotlinx.coroutines.channels.BufferedChannel.h(webSocket, e, response, 4)
            xn.j.b(response)
            val exchange = response.v
            if (exchange != null) {
                val source = exchange.a
                if (source != null) {
                    xn.j.b(source)
                }
            }
            val exchangeAgain = response.v
            if (exchangeAgain != null) {
                val sink = exchangeAgain.d
                if (sink != null) {
                    xn.j.b(sink)
                    return
                }
            }
            return
        }

        // Parse the permessage-deflate parameters from the Sec-WebSocket-Extensions headers
        val headers = response.r
        val size = headers.size()
        var compressionEnabled = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unknownValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        for (i in 0 until size) {
            if (headers.e(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                val header = headers.h(i)
                var pos = 0
                while (pos < header.length) {
                    val extensionEnd = xn.j.g(header, ',', pos, 0, 4)
                    val extensionTokenEnd = xn.j.e(header, ';', pos, extensionEnd)
                    val extensionToken = xn.j.q(pos, header, extensionTokenEnd)
                    pos = extensionTokenEnd + 1
                    if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                        // A repeated permessage-deflate entry marks unknownValues, yet its
                        // parameters are still read and overwrite the earlier ones.
                        if (compressionEnabled) {
                            unknownValues = true
                        }
                        while (pos < extensionEnd) {
                            val parameterEnd = xn.j.e(header, ';', pos, extensionEnd)
                            val equalsIndex = xn.j.e(header, '=', pos, parameterEnd)
                            val name = xn.j.q(pos, header, equalsIndex)
                            // A parameter without '=' has a null value. parameterEnd + 1 moves
                            // past the ';' to the next parameter.
                            val value = if (equalsIndex < parameterEnd) {
                                StringsKt.U(xn.j.q(equalsIndex + 1, header, parameterEnd))
                            } else {
                                null
                            }
                            pos = parameterEnd + 1
                            if (name.equals("client_max_window_bits", ignoreCase = true)) {
                                if (clientMaxWindowBits != null) {
                                    unknownValues = true
                                }
                                // A missing or non-integer value leaves null and marks
                                // unknownValues. Examples are a bare "client_max_window_bits" or
                                // "=abc". A second occurrence also marks it.
                                clientMaxWindowBits = value?.toIntOrNull()
                                if (clientMaxWindowBits == null) {
                                    unknownValues = true
                                }
                            } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                                if (clientNoContextTakeover) {
                                    unknownValues = true
                                }
                                // The no_context_takeover flags take no value, so
                                // "client_no_context_takeover=1" marks unknownValues.
                                if (value != null) {
                                    unknownValues = true
                                }
                                clientNoContextTakeover = true
                            } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                                if (serverMaxWindowBits != null) {
                                    unknownValues = true
                                }
                                serverMaxWindowBits = value?.toIntOrNull()
                                if (serverMaxWindowBits == null) {
                                    unknownValues = true
                                }
                            } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                                if (serverNoContextTakeover) {
                                    unknownValues = true
                                }
                                if (value != null) {
                                    unknownValues = true
                                }
                                serverNoContextTakeover = true
                            } else {
                                unknownValues = true
                            }
                        }
                        compressionEnabled = true
                    } else {
                        // Any extension other than permessage-deflate marks unknownValues.
                        unknownValues = true
                    }
                }
            }
        }
        val extensions = okhttp3.internal.ws.WebSocketExtensions(
            compressionEnabled,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unknownValues,
        )
        webSocket.d = extensions
        // Close when the server answered with extension parameters that cannot be honoured
        if (unknownValues || clientMaxWindowBits != null ||
            (serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)
        ) {
            synchronized(webSocket) {
                webSocket.p.clear()
                webSocket.g(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }

        val name = xn.l_2.b + " WebSocket " + (lock as Request).a.i()
        val socket = An.a_2(streams)
        // d was assigned just above, so the non-null assertion holds even when the close path ran.
        val negotiated = webSocket.d!!
        synchronized(webSocket) {
            webSocket.m = name
            webSocket.n = socket
            webSocket.k = okhttp3.internal.ws.WebSocketWriter(socket.e as BufferedSink, webSocket.b, negotiated.a, negotiated.c, webSocket.e)
            webSocket.i = webSocket.c_2()
            val pingIntervalMillis = webSocket.c
            // A zero interval schedules no ping. Otherwise the interval is converted to
            // nanoseconds and handed to the task queue under the name "<name> ping". For example,
            // 30000 ms gives 30,000,000,000 ns.
            if (pingIntervalMillis != 0L) {
                val pingIntervalNanos = TimeUnit.MILLISECONDS.toNanos(pingIntervalMillis)
                val taskQueue = webSocket.l
                val taskName = "$name ping"
                val pingTask = Mn.d_2(webSocket, pingIntervalNanos)
                taskQueue.d(zn.c_2(taskName, pingTask), pingIntervalNanos)
            }
            if (!webSocket.p.isEmpty()) {
                webSocket.j()
            }
        }
        // The reader is created outside the lock, after the writer, and uses the same negotiated
        // extensions.
        webSocket.j_3 = okhttp3.internal.ws.WebSocketReader(socket.d as okio.BufferedSource, webSocket, negotiated.a, negotiated.e)

        try {
            // Any Exception from this call or from a frame read is reported with no response. The
            // finally block runs i() on both normal exit and failure.
            webSocket.a.d(webSocket, response)
            // Read frames until the socket has been closed
            while (webSocket.s == -1) {
                webSocket.j_3!!.g()
            }
        } catch (e: Exception) {
            kotlinx.coroutines.channels.BufferedChannel.h(webSocket, e, null, 6)
        } finally {
            webSocket.i()
        }
    }
}
