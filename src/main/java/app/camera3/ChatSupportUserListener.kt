/*
 * Subscribes itself to the given UserManager's user updates at construction and keeps the chat
 * support bootstrap it was given.
 */
package app.camera3

import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

class ChatSupportUserListener(
    val chatSupport: SdkBootstrap,
    userManager: UserManager
) : UserManager.UserUpdateListener {

    init {
        userManager.addUserUpdateListener(this)
    }

    override fun onUserUpdated(user: User?) {
    }
}
