/*
 * Lifecycle of a push messaging token: received, registered on demand, and cleared.
 */
package app.messaging4

interface FcmTokenCallback {
    fun onTokenReceived(token: String)
    fun registerToken()
    fun onTokenCleared()
}
