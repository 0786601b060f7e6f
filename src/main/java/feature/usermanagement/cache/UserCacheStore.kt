package feature.usermanagement.cache

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.data.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.KSerializer

class UserCacheStore(
    storage: StorageProvider
): CacheDataSource<User>(storage) {
    private val storageKey = "users_data"

    /**
     * Every instance returns the same name, so all of them share one stored file.
     */
    override fun getFileName(): String {
        return storageKey
    }

    override fun getCacheVersion(): Int = 5

    override fun getSerializer(): KSerializer<User> =
        User.serializer()

    /**
     * The cached user as it is read or written: the stored user first, then every later read or
     * insert; a failed read or write emits its error.
     */
    fun getUserFlow(): Flow<Result<User>> = callbackFlow { userFlowContinuation(this@UserCacheStore) }

    /** Reads the cached user off the main thread and hands it to [callback] (null when none is stored). */
    fun scheduleReadFromCache(callback: (User?) -> Any?) = readInBackground(callback)
}
