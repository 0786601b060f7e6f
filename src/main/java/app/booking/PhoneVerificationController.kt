package app.booking

import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Tells its listeners when the signed-in user's phone number becomes verified: a user update that
 * brings a phone number where the user known before had none. The first user loaded only sets
 * the starting point, so a user who already had a number is never reported.
 */
class PhoneVerificationController(userManager: UserManager) : UserManager.UserUpdateListener {

    interface Listener {
        fun onPhoneVerified()
    }

    private val listeners = ArrayList<Listener>()

    /** Whether a user was seen yet, and that user's phone number. */
    private var hasKnownUser = false
    private var knownPhoneNumber: String? = null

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
        val phoneNumber = user?.phoneNumber
        val verified = hasKnownUser && user != null && knownPhoneNumber.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()
        // A signed-out update (null user) resets the starting point for the next user.
        hasKnownUser = user != null
        knownPhoneNumber = phoneNumber
        if (verified) {
            // A copy, so a listener may remove itself while being told.
            listeners.toList().forEach { it.onPhoneVerified() }
        }
    }
}
