package app.checkout3

import androidx.lifecycle.MutableLiveData
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/** The app-wide stream of sign-in outcomes that the checkout keeps its user from. */
object AuthState {

    /** A sign-in's outcome: whether it succeeded, and the signed-in user (which a success may lack). */
    class UserResult(val isSuccess: Boolean, val value: User?)

    /** Each sign-in's outcome, as it arrives. */
    val user: MutableLiveData<UserResult> = MutableLiveData()
}

/** The app-wide stream of dialog requests after which the checkout refreshes its user. */
object DialogState {

    /** Each request a dialog makes, as it arrives. */
    val requests: MutableLiveData<Any?> = MutableLiveData()
}
