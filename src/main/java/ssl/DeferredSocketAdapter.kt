/*
 * Matching goes straight to the factory, while protocol queries and socket configuration use a
 * delegate built from the first matching socket seen. That delegate is then reused for every later
 * socket, and the synchronized getDelegate stops concurrent callers from building it twice.
 */
package ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * A [SocketAdapter] that delegates calls to the matching delegate adapter,
 * initialized lazily from [SocketAdapterFactory].
 */
public class DeferredSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getDelegate(sslSocket)?.configureSocket(sslSocket, hostname, protocols)
    }

    @Synchronized
    private fun getDelegate(socket: SSLSocket): SocketAdapter? {
        // If no delegate exists and the socket does not match, this returns null and both callers
        // do nothing.
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createSocketAdapter(socket)
        }
        return delegate
    }

    public interface SocketAdapterFactory {
        public fun matchesSocket(socket: SSLSocket): Boolean
        public fun createSocketAdapter(socket: SSLSocket): SocketAdapter
    }
}
