/*
 * Forwards cache listener events into a coroutine producer. Storage errors become Result.Error and
 * stored users become Result.Success. trySend does not suspend, so listener calls return at once,
 * and the result of the send is not checked.
 */
package feature.usermanagement.cache

import app.cache.CacheDataSource
import com.soldevex.core.domain.StorageException
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.channels.ProducerScope

class UserFlowCallback(
    private val producer: ProducerScope<in Result<User>>
): CacheDataSource.Listener<User> {
    override fun onError(error: StorageException) {
        val result = Result.Error(error)
        producer.trySend(result)
    }

    override fun onSuccess(data: User?) {
        // An empty cache (null) emits nothing.
        val result = Result.Success(data ?: return)
        producer.trySend(result)
    }
}
