/*
 * Publishes network connectivity as a Boolean while observed. When it becomes active, it posts the
 * current state from activeNetworkInfo and registers networkCallback for default-network changes.
 * The callback posts true when a network becomes available and false when it is lost. When
 * inactive, the callback is unregistered. Both lateinit fields must be set before the first
 * observer arrives, or onActive throws UninitializedPropertyAccessException.
 */
package app.ui4

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network

import androidx.lifecycle.LiveData

import javax.inject.Singleton

@SuppressLint("MissingPermission")
@Singleton
class ConnectivityLiveData : LiveData<Boolean>() {

    lateinit var connectivityManager: ConnectivityManager

    lateinit var networkCallback: ConnectivityCallback

    override fun onActive() {
        super.onActive()
        postValue(connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    class ConnectivityCallback(
        val liveData: ConnectivityLiveData,
    ) : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            liveData.postValue(true)
        }

        override fun onLost(network: Network) {
            liveData.postValue(false)
        }
    }
}
