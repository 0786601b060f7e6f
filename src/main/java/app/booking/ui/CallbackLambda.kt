package app.booking.ui

import app.usermanagement.viewmodel.RegisterUserViewModel
import app.viewstate.hide
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.Unit

class CallbackLambda : (Any?, Any?) -> Any? {

    private var mode: Int = 0
    private var context: Any? = null
    private var payload: Any? = null

    constructor(mode: Int, context: Any?, payload: Any?) {
        this.mode = mode
        this.context = context
        this.payload = payload
    }

    /**
     * The index is not stored, and type becomes the mode.
     */
    constructor(index: Int, type: Int, context: Any?, payload: Any?) {
        this.mode = type
        this.context = context
        this.payload = payload
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (mode) {
            else -> {
                arg1 as User?
                arg2 as Throwable?
                val viewModel = context as RegisterUserViewModel

                // A user takes precedence over an error. With neither, the callback does nothing.
                if (arg1 != null) {
                    viewModel.completeSignUp(arg1, payload as Map<app.booking3.ConsentInfo, Boolean>)
                } else if (arg2 != null) {
                    viewModel.hide()
                    viewModel.showError(null, arg2)
                }
            }
        }
        return Unit
    }
}
