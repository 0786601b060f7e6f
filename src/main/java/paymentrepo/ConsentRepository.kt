/*
 * Keeps a cached copy of the user's consent data and returns the pending consents of the requested
 * types. Reads use the cache when it is set; otherwise they fetch remotely without storing the
 * result. Only updateConsents fills the cache, by reading again after a write. The UserManager
 * listener clears it on every user update.
 */
package paymentrepo

import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.consent.ConsentData
import app.payment.intent.UserManager
import app.remote.price.toDomain
import app.usermanagement.remote.ConsentRemoteDataSource
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

class ConsentRepository(
    private val remoteDataSource: ConsentRemoteDataSource,
    userManager: UserManager,
) : UserManager.UserUpdateListener {
    /**
     * Null means nothing is cached, so the next read goes to the remote source.
     */
    var consents: ConsentData? = null
        private set

    init {
        // Registering in the constructor means update callbacks can arrive as soon as the object
        // exists.
        userManager.addUserUpdateListener(this)
    }

    suspend fun getPendingConsents(consentTypes: List<ConsentName>): Result<Pair<List<ConsentInfo>, Throwable?>> {
        // With a cached value there is no remote call, and the error part of the pair is null.
        consents?.let { return Result.success(filterPendingConsents(consentTypes, consents, null)) }

        // A failed fetch still yields success, holding an empty list and the caught exception.
        return runCatching { remoteDataSource.getConsentData() }
            .let { Result.success(filterPendingConsents(consentTypes, it.getOrNull()?.toDomain(), it.exceptionOrNull())) }
    }

    private fun filterPendingConsents(
        consentTypes: List<ConsentName>,
        consentData: ConsentData?,
        error: Throwable?,
    ): Pair<List<ConsentInfo>, Throwable?> {
        // Keeps the pending consents of the requested types, in the server's order (the wire
        // consent has only name, version and body). Null data gives an empty list.
        val sortedConsents = consentData?.pending
            ?.filter { consentTypes.contains(it.name) }
            .orEmpty()

        return Pair(sortedConsents, error)
    }

    /** Saves the user's answers; keys that are not consents are left out. */
    suspend fun saveConsents(consents: Map<*, Boolean>): Result<Unit> =
        updateConsents(consents.entries.mapNotNull { (key, accepted) -> (key as? ConsentInfo)?.let { it to accepted } }.toMap())

    /**
     * The write and the reread run in order. A failed write returns before the read and leaves the
     * cache as it was. A failed read returns its failure without touching the cache.
     */
    suspend fun updateConsents(consentMap: Map<ConsentInfo, Boolean>): Result<Unit> {
        runCatching { remoteDataSource.updateConsentData(consentMap) }
            .onFailure { return Result.failure(it) }

        return runCatching { remoteDataSource.getConsentData() }
            .onFailure { return Result.failure(it) }
            .onSuccess { consents = it?.toDomain() }
            .map { }
    }

    override fun onUserUpdated(user: User?) {
        // Any update, even with a null user, drops the cache.
        consents = null
    }
}
