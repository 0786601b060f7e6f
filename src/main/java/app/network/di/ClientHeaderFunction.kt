/*
 * Supplies the fixed client identifier string sent as a request header.
 */
package app.network.di

class ClientHeaderFunction : suspend () -> String {

    override suspend fun invoke() = "mobile/android/sdk/messaging"
}
