package feature.usermanagement.cache

import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<in Result<User>>.userFlowContinuation(
    repository: UserCacheStore
) {
    val callback = UserFlowCallback(this)
    // Registered before read() so that the read's result reaches this flow.
    repository.listeners.add(callback)

    // Failures of the initial read are ignored; the flow stays open for later updates.
    try {
        repository.read()
    } catch (_: Throwable) { }

    // Unregisters on close, because otherwise the store keeps holding the producer.
    awaitClose {
        repository.listeners.remove(callback)
    }
}
