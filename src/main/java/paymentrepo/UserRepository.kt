package paymentrepo

import advertising.logInfo
import app.account.SessionManager
import app.payment.intent.UserManager
import app.usermanagement.remote.UserRemoteDataSource
import com.soldevex.data.error.NoAuthSessionException
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import feature.usermanagement.cache.UserCacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import payment.BookingSummary
import app.util3.DispatcherProvider

/**
 * Repository that manages the current user's profile data and preferences.
 *
 * Wraps [UserRemoteDataSource] to fetch remote user data and [UserCacheStore]
 * to cache it locally. Also tracks the current user in-memory and exposes a
 * [com.soldevex.data.model.Result]-based suspend API and a callback-based API
 * (non-suspend) for Java interop.
 *
 * @param cacheDataSource Local cache for persisting the user.
 * @param remoteDataSource Network source for fetching user data.
 * @param session Used to check whether a valid auth session exists.
 * @param dispatcherProvider Provides the dispatcher used to update the in-memory user.
 */
class UserRepository(
    internal val cacheDataSource: UserCacheStore,
    val remoteDataSource: UserRemoteDataSource,
    private val session: SessionManager,
    private val bookingSummary: BookingSummary,
    private val dispatcherProvider: DispatcherProvider
) {
    /** Optional back-reference to [UserManager] for notifying user update listeners. */
    var userManager: UserManager? = null
    /** The in-memory representation of the currently signed-in user. */
    var currentUser: User? = null
        /**
         * Only setUser changes this, so the booking summary and listeners stay in step with it.
         */
        private set

    /**
     * Retrieves the current user as a [com.soldevex.data.model.Result].
     *
     * When [forceRefresh] is false the cache is read first; on a cache miss
     * the remote endpoint is called. When [forceRefresh] is true the remote
     * is always called.
     *
     * @param forceRefresh If true, bypass the cache and always fetch from the network.
     * @return [com.soldevex.data.model.Result.Success] with the [User], or [com.soldevex.data.model.Result.Error].
     */
    suspend fun getUser(forceRefresh: Boolean): Result<User> = withContext(Dispatchers.IO) {
        // With no session this returns an error before the cache is read, so a cached user is
        // never served once signed out.
        if (!session.isAuthenticated()) return@withContext Result.Error(NoAuthSessionException())

        if (forceRefresh) {
            return@withContext retrieveAndStoreUser()
        }

        cacheDataSource.read()?.let { user -> return@withContext Result.Success(user) }
        return@withContext retrieveAndStoreUser()
    }

    private suspend fun retrieveAndStoreUser(): Result<User> {
        val response = remoteDataSource.fetchProfile()

        if (response is ApiResult.ErrorResult) {
            return Result.Error(response.error)
        }

        // Any response that is not an ErrorResult is treated as a SuccessResult here.
        val user = (response as ApiResult.SuccessResult<User>).value

        // setUser runs on the main dispatcher because it updates the shared BookingSummary and
        // notifies listeners.
        withContext(dispatcherProvider.main) {
            setUser(user)
        }
        // The cache write starts only after memory is updated and is not awaited before returning.
        cacheDataSource.insertInBackground(user)

        return Result.Success(user)
    }

    /**
     * Callback-based API (non-suspend) for Java callers.
     *
     * When [forceRefresh] is false the in-memory user is returned immediately
     * if available; otherwise the cache is read; on a cache miss the remote
     * endpoint is called. When [forceRefresh] is true the remote is always
     * called.
     *
     * @param forceRefresh If true, bypass cache/memory and always fetch from the network.
     * @param callback Invoked with the [User] on success (or null), and a [Throwable] on failure (or null).
     */
    fun getUserWithCallback(
        forceRefresh: Boolean, callback: (User?, Throwable?) -> Unit
    ) {
        // Unlike getUser, no session yields neither a user nor an error: both arguments are null.
        if (!session.isAuthenticated()) {
            callback(null, null)
            return
        }

        fun fetchRemoteData(){
            // The caller's callback goes straight to the remote source, so this path does not call
            // setUser or write the cache here.
            remoteDataSource.fetchProfile(callback)
        }

        if (forceRefresh) {
            fetchRemoteData()
        } else {
            // The in-memory user wins over the cache; `return` exits getUserWithCallback, so the
            // cache is not read.
            currentUser?.let { callback(it, null); return }
            readUserData {
                if (it != null) {
                    callback(it, null)
                } else {
                    fetchRemoteData()
                }
            }
        }
    }

    /**
     * Observes the user as a reactive Flow with [Result] wrapping.
     *
     * Emits [com.soldevex.data.model.Result.Loading] first, then the values of
     * [UserCacheStore.getUserFlow].
     */
    fun getUserFlow(): Flow<Result<User>> {
        // flowOn also moves the Loading emission from onStart onto IO, since it sits upstream.
        return cacheDataSource.getUserFlow().onStart { emit(Result.Loading) }.flowOn(Dispatchers.IO)
    }

    private fun readUserData(callback: (User?) -> Unit) {
        logInfo("CacheDataSource", "readUserData")

        cacheDataSource.scheduleReadFromCache { user ->
            callback(user)
        }
    }

    /** Returns the current user's ID, or null if no user is loaded. */
    fun getUserId(): Int? {
        return currentUser?.id
    }

    /**
     * Sets the in-memory user and updates the shared [BookingSummary].
     * Also notifies any [UserUpdateListener] registered on [UserManager].
     */
    fun setUser(user: User?) {
        this.currentUser = user
        // A null user, or one without a booking summary, clears the shared summary.
        user?.bookingSummary?.let { bookingSummary.update(it) } ?: bookingSummary.clear()

        userManager?.userUpdateListeners?.forEach { listener ->
            listener.onUserUpdated(currentUser)
        }
    }

    /**
     * Persists [user] to both memory and cache.
     */
    fun saveUser(user: User) {
        // Memory is updated first, so readers see the new user before the background cache write
        // finishes.
        setUser(user)
        cacheDataSource.insertInBackground(user)
    }
    /**
     * Saves the user's email and SMS opt-ins on the backend, on the IO dispatcher.
     */
    suspend fun updateSmsPreferences(emailOptIn: Boolean?, smsOptIn: Boolean?): Result<Unit> =
        withContext(dispatcherProvider.io) { ToggleUserPreferenceLambda(this@UserRepository, emailOptIn, smsOptIn)() }
}
