package feature.usermanagement.cache

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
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
}
