/*
 * Sends the given communication preferences through the user data source's API as one suspend call
 * and discards the response.
 */
package app.usermanagement.remote

import data.model.response.UserCommunicationPrefsRequest

class SetCommunicationPrefsSuspend(
    private val dataSource: UserRemoteDataSource,
    private val prefs: UserCommunicationPrefsRequest
) {
    suspend operator fun invoke() {
        dataSource.jpApi.setUserCommunicationPrefs(prefs)
    }
}
