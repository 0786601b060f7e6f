/*
 * Tracks whether the device has network access as a CONNECTED or DISCONNECTED state flow, and lets
 * coroutines wait for a connection under a timeout. The state is set from the active network's
 * transports at construction and again at each registration. After that, a callback registered for
 * internet-capable networks keeps it current. awaitConnectionWithTimeout starts monitoring by
 * itself, so callers need not call startMonitoring first. stopMonitoring unregisters the callback
 * and forgets known networks, after which startMonitoring can register again.
 */
package app.action

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import lanrenor.ConnectionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import app.bridge.DebugFlags

class ConnectivityObserver(
    private val connectivityManager: ConnectivityManager?,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Starts as DISCONNECTED, but the init block replaces it straight away with the active
     * network's state.
     */
    private val _connectionState = MutableStateFlow(ConnectionStatus.DISCONNECTED)

    /**
     * Thread-safe set of the networks the callback has reported as available; when it becomes
     * empty, onLost reports DISCONNECTED.
     */
    private val availableNetworks = ConcurrentHashMap.newKeySet<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Available networks are tracked; the state goes DISCONNECTED only when none remain.
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            _connectionState.value = ConnectionStatus.CONNECTED
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            if (availableNetworks.isEmpty()) {
                _connectionState.value = ConnectionStatus.DISCONNECTED
            }
        }
    }

    /**
     * Stops the same callback from being registered twice, because compareAndSet lets only one
     * caller of startMonitoring through.
     */
    private val registered = AtomicBoolean(false)

    init {
        updateCurrentState()
    }

    /**
     * Returns at once if the state is already CONNECTED; otherwise it suspends until CONNECTED is
     * emitted or the timeout ends, so 5000 with no network throws TimeoutException after about
     * five seconds.
     */
    suspend fun awaitConnectionWithTimeout(timeoutMillis: Long) = withContext(ioDispatcher) {
        startMonitoring()

        if (_connectionState.value == ConnectionStatus.CONNECTED) {
            return@withContext
        }

        // withTimeoutOrNull gives null when time runs out, so connected is either true or null.
        val connected = withTimeoutOrNull(timeoutMillis) {
            _connectionState.first { it == ConnectionStatus.CONNECTED }
            true
        }

        if (connected != true) {
            throw TimeoutException("Failed to connect within $timeoutMillis ms")
        }
    }

    fun startMonitoring() {
        // Without a ConnectivityManager nothing is registered and the state stays DISCONNECTED, so
        // awaitConnectionWithTimeout then always times out.
        if (connectivityManager == null) {
            DebugFlags.enableDebug
            return
        }

        if (registered.compareAndSet(false, true)) {
            // Refreshes the state before registering, so the flow matches the current network at
            // the moment monitoring begins.
            updateCurrentState()

            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    fun stopMonitoring() {
        if (!registered.get()) return

        registered.set(false)
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            DebugFlags.enableDebug
        }
        // The state flow keeps its last value; only the set of networks is cleared.
        availableNetworks.clear()
    }

    /**
     * Only Wi-Fi, cellular, Ethernet or Bluetooth transports count as connected. No active
     * network, or no capabilities for it, gives DISCONNECTED.
     */
    private fun updateCurrentState() {
        val isConnected = connectivityManager
            ?.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } ?: false

        _connectionState.value = if (isConnected) {
            ConnectionStatus.CONNECTED
        } else {
            ConnectionStatus.DISCONNECTED
        }
    }
}
