package com.soldevex.feature.usermanagement.ui.fragment

import app.usermanagement.viewmodel.RegisterUserViewModel
import app.viewstate.hide

/**
 * The registration form's flow past the consent wall. Cancelling it (the wall was closed without
 * an answer) leaves the user on the form: the progress shown for the sign-up is hidden and nothing
 * is submitted.
 */
class RegisterUserNavigator(private val viewModel: RegisterUserViewModel) {
    fun cancel() {
        viewModel.hide()
    }
}

/** The registration flow of this screen's view model. */
fun RegisterUserFragment.navigator(): RegisterUserNavigator = RegisterUserNavigator(viewModel)
