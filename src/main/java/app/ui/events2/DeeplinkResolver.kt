/*
 * Contract for turning a link string into a ViewEvent, or null.
 */
package app.ui.events2

interface DeeplinkResolver {
    suspend fun resolve(url: String): ViewEvent?
}
