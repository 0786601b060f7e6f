package app.booking

import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Tells its listeners when the signed-in user's phone number becomes verified: a user update that
 * brings a verified number where the user known before had no verified one. The first user loaded
 * only sets the starting point, so a user whose number was already verified is never reported.
 */
class PhoneVerificationController(userManager: UserManager) : UserManager.UserUpdateListener {

    interface Listener {
        fun onPhoneVerified()
    }

    private val listeners = ArrayList<Listener>()

    /** Whether a user was seen yet, and whether that user's phone number was verified. */
    private var hasKnownUser = false
    private var knownVerified = false

    init {
        userManager.addUserUpdateListener(this)
    }

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onUserUpdated(user: User?) {
        val nowVerified = user?.hasVerifiedPhoneNumber == true && !user.phoneNumber.isNullOrEmpty()
        val verified = hasKnownUser && !knownVerified && nowVerified
        // A signed-out update (null user) resets the starting point for the next user.
        hasKnownUser = user != null
        knownVerified = nowVerified
        if (verified) {
            // A copy, so a listener may remove itself while being told.
            listeners.toList().forEach { it.onPhoneVerified() }
        }
    }
}
