/*
 * Supplies a fixed client version string used as a header value.
 */
package app.network.di

class ClientVersionHeaderFunction : suspend () -> String {

    override suspend fun invoke() = "0.17.0"
}
