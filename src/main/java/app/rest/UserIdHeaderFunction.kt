/*
 * Wraps a fixed app user ID as a suspend function returning it.
 */
package app.rest

class UserIdHeaderFunction(
    private val appUserId: String
) : suspend () -> String {

    override suspend fun invoke(): String {
        return appUserId
    }
}
