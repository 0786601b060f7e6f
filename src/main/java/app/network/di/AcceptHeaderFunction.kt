/*
 * Supplies the fixed JSON media type as the value of an Accept header.
 */
package app.network.di

class AcceptHeaderFunction : suspend () -> String {

    override suspend fun invoke() = "application/json"
}
