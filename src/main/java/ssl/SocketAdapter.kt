package ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * One way of configuring an SSLSocket and reading its selected protocol.
 */
public interface SocketAdapter {
    /** Returns true if it is possible for this platform to support this technique. */
    public fun isSupported(): Boolean

    public fun matchesSocket(sslSocket: SSLSocket): Boolean

    public fun getSelectedProtocol(sslSocket: SSLSocket): String?

    public fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
