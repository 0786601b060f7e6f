package app.usermanagement.viewmodel

import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Handles the consent wall's answer on the registration form: fetches the signed-in user (the
 * account being completed) and hands it, or the error, to the step that saves the consents.
 */
class ConsentUserHandler(private val userManager: UserManager) {
    fun handle(fromCacheOnly: Boolean, onUser: (User?, Throwable?) -> Unit) {
        userManager.fetchUser(fromCacheOnly, onUser)
    }
}
