package app.useraction

import message.AuthToken

/**
 * Holds the current user's token in memory, shared by the realtime client and the action
 * processor so both read the same, latest token.
 */
class InMemoryDataSource(authToken: AuthToken) {
    @Volatile
    private var authToken: AuthToken = authToken

    fun getAuthToken(): AuthToken = authToken

    fun saveAuthToken(authToken: AuthToken) {
        this.authToken = authToken
    }
}
