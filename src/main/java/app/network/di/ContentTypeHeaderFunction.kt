/*
 * Supplies the fixed JSON media type used as the Content-Type header.
 */
package app.network.di

class ContentTypeHeaderFunction : suspend () -> String {

    override suspend fun invoke() = "application/json"
}
