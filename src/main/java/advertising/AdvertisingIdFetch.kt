/*
 * Fetches the advertising ID on the application scope and, when both an ID and a user exist,
 * passes them to submitAdvertisingId.
 */
package advertising

import kotlinx.coroutines.launch

fun AdvertisingContext.refresh() {
    applicationScope.launch {
        // Exceptions thrown while starting or reading the provider are caught by runCatching and
        // dropped.
        Result.runCatching {
            throttler.start(true)
            val advertisingId = throttler.fetchInfo().advertisingId
            advertisingId?.let {
                userRepository.getUserWithCallback(forceRefresh = false) { user, _ ->
                    user ?: return@getUserWithCallback
                    submitAdvertisingId(user.id, advertisingId)
                }
            }
        }
    }
}
