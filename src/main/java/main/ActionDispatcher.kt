package main

import app.booking.AccountViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * MainActivity's answer to a user reload: the reloaded user becomes the screen's user (drawer
 * header and menu items). A failed reload leaves the current user in place.
 */
class ActionDispatcher(private val viewModel: AccountViewModel) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        if (user != null) {
            viewModel.onUserUpdated(user)
        }
    }
}
