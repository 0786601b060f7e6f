package app.user.processing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import storage.UserStorageBackend

/**
 * Pairs the backend with its single-threaded dispatcher so storage calls can be run one at a time.
 */
internal class UserStorageContext(val storage: UserStorageBackend) {

    // Single-threaded IO dispatcher so storage access runs one call at a time
    @OptIn(ExperimentalCoroutinesApi::class)
    val dispatcher = Dispatchers.IO.limitedParallelism(1)
}
