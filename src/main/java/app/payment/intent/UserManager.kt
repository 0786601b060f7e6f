package app.payment.intent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.account.SessionManager
import app.places.RecentPlacesRepository
import booking.ParkingSearchCallback
import app.messaging4.FcmTokenCallback
import promotions.PromotionRepository
import advertising.logInfo
import com.soldevex.data.model.Result
import com.soldevex.data.model.succeeded
import com.soldevex.data.model.value
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.flow.update
import networkutil.callbacks.PreferenceStore
import networkutil.callbacks.setNotificationsEnabled
import paymentrepo.PaymentMethodRepository
import paymentrepo.UserRepository
import app.di2.InjectingApplication

/**
 * A class responsible for keeping the session user in sync with the session
 * and various preference and cache data.
 *
 * Can be used to invalidate the active session.
 */
class UserManager(
    val context: InjectingApplication,
    val prefs: SharedPreferences,
    private val placeManager: RecentPlacesRepository,
    private val favouritesCacheDataSource: ParkingSearchCallback,
    val session: app.account.SessionManager,
    private val fcmTokenManager: FcmTokenCallback,
    val userRepository: UserRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val googlePayConfig: com.soldevex.data.manager.payment.GooglePayConfig,
    private val promotionsRepository: PromotionRepository,
    private val preferenceStorage: PreferenceStore
) : SessionManager.SessionListener {
    /** The session, read as the user's authentication state (authState.isAuthenticated()). */
    val authState: app.account.SessionManager
        get() = session

    /** The session, read as the user's account (account.isAuthenticated). */
    val account: app.account.SessionManager
        get() = session

    /** The payment-method repository (the checkout loads the user's methods through it). */
    val paymentRepository: PaymentMethodRepository get() = paymentMethodRepository

    /** Listeners to be notified when the user changes. */
    val userUpdateListeners: ArrayList<UserUpdateListener> = arrayListOf()

    /** The signed-in user's id, read again at each get() (null when no user is loaded). */
    val userIdCache: javax.inject.Provider<Int?> get() = javax.inject.Provider { userRepository.currentUser?.id }

    /** The loaded user's id, null while no user is loaded; read as a value, each read takes the current id. */
    val userId: androidx.lifecycle.LiveData<Int?> get() = androidx.lifecycle.MutableLiveData(userRepository.getUserId())

    init {
        // This manager registers with both the session and the repository here, and nothing in
        // this class removes either registration.
        session.onSessionChangedListeners.add(this)
        userRepository.userManager = this
    }

    /** Fetches the user and passes the result to [callback]. */
    fun fetchUser(fromCacheOnly: Boolean, callback: (User?, Throwable?) -> Unit) {
        userRepository.getUserWithCallback(fromCacheOnly) { user, throwable ->
            // Let the listeners know about a freshly fetched user before answering the caller
            if (user != null) {
                // Listeners are skipped when the user is null. They run on the same list they are
                // added to, so a listener must not add or remove listeners inside onUserUpdated.
                userUpdateListeners.forEach { it.onUserUpdated(user) }
            }
            callback(user, throwable)
        }
    }

    /** Fetches the user and passes it to [callback], or null when the fetch fails. */
    fun fetchUser(fromCacheOnly: Boolean, callback: (User?) -> Unit) {
        fetchUser(fromCacheOnly) { user, _ -> callback(user) }
    }

    /** Fetches the user, throwing the error if the request fails. */
    suspend fun getUser(): User {
        // Always bypasses the cache. A failed resource is assumed to be a Result.Error carrying
        // a non-null error, and a successful one a non-null value; otherwise the `!!` throws.
        val resource = userRepository.getUser(forceRefresh = true)
        if (!resource.succeeded) {
            throw (resource as Result.Error).error!!
        }
        return resource.value!!
    }

    /** Keeps [user] as the session user, in memory and in the cache. */
    fun saveUser(user: User) {
        userRepository.saveUser(user)
    }

    /**
     * Fetches the user again ([forced]: from the network, else the loaded or cached user first),
     * keeps a fetched user (a failed fetch changes nothing) and passes the result to [callback].
     */
    fun refreshUser(forced: Boolean = true, callback: (User?, Throwable?) -> Unit = { _, _ -> }) {
        fetchUser(forced) { user, error ->
            user?.let { saveUser(it) }
            callback(user, error)
        }
    }

    /** Add a [UserUpdateListener]. */
    fun addUserUpdateListener(userUpdateListener: UserUpdateListener) {
      // A listener added twice is still notified only once.
      if (!userUpdateListeners.contains(userUpdateListener)) {
        userUpdateListeners.add(element = userUpdateListener)
      }
    }

    /** Clears the session by calling [app.account.SessionManager.clearSession]. */
    fun clearSession2() {
        session.clearSession()
    }

    /** Remove a [UserUpdateListener]. */
    fun removeUserUpdateListener(userUpdateListener: UserUpdateListener) {
      userUpdateListeners.remove(element = userUpdateListener)
    }

    /** [SessionManager.SessionListener.onClearSession] implementation. */
    override fun onClearSession() {
        // Clear user
        userRepository.setUser(null)
        // Both the current user and the repository cache are cleared, so neither keeps the
        // previous account.
        userRepository.cacheDataSource.clear()

        // Clear last used payment
        prefs.edit { remove("key_last_used_payment_method") }

        // Clear notifications
        preferenceStorage.setNotificationsEnabled(false)

        // Clear recents
        val recents = placeManager.recents
        // The list is emptied in place before the state is updated, so the state receives an empty
        // copy rather than the live list.
        recents.clear()
        placeManager.cache.clear()
        placeManager._recentsState.update { recents.toList() }

        // Clear promotions
        promotionsRepository.clear()

        // Clear favourites
        favouritesCacheDataSource.clear()

        logInfo(
            tag = "UserManager",
            message = "cleared all session and user data",
        )

        fcmTokenManager.onTokenCleared()
    }

    /**
     * Starting a session resets or fetches nothing.
     */
    override fun onNewSession() = Unit

    /** A listener to be notified when the user changes. */
    interface UserUpdateListener {
        /**
         * The user has been updated.
         *
         * @param user The updated user.
         */
        fun onUserUpdated(user: User?)
    }
}
