/*
 * Requests a password reset for a username that is prefilled from navigation arguments. The form's
 * keyboard action calls submitPasswordReset, and the resulting event is handled here: the username
 * is checked with PhoneNumberValidator, the attempt is logged to analytics, and the reset runs in
 * the view model's coroutine scope. Every username change is also written to default shared
 * preferences.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import analytics.AnalyticsProvider
import analytics.AuthStep
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.cardscan.PhoneNumberValidator
import app.extensions.autoCleared
import app.fragment.base.ForgotPasswordFragmentArgs
import app.fragment.base.ForgotPasswordFragmentBase
import app.navigation.handlers.ActionHandler
import app.navigation.handlers.NavigationCallbackHandler
import app.requests.RequestHandler
import app.ui.binding.BaseFormBinding
import app.ui.input.bindEditorAction
import app.usermanagement.viewmodel.ForgotPasswordViewModel
import app.viewstate.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.soldevex.jp.R

@AndroidEntryPoint
class ForgotPasswordFragment : ForgotPasswordFragmentBase() {

    private val viewModel: ForgotPasswordViewModel by viewModels()
    var binding: BaseFormBinding by autoCleared()
    private val navArgs: ForgotPasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so password-reset results are routed to ActionHandler kind 4.
        lifecycleActions.add(RequestHandler(ActionHandler(4, this)))
        // Fills the field from the arguments only when the view model has no username yet, so a
        // value kept across recreation is not replaced.
        if (viewModel.username.value.isNullOrEmpty()) viewModel.username.value = navArgs.username
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            BaseFormBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@ForgotPasswordFragment.viewModel
                inputForm.bindEditorAction { this@ForgotPasswordFragment.viewModel.submitPasswordReset() }
                if (this@ForgotPasswordFragment.viewModel.username.value == null) inputForm.requestFocus()
            }.also { binding = it }.root


    /**
     * Requests focus on every start, even when onCreateView skipped it because a username was
     * already present.
     */
    override fun onStart() {
        super.onStart()
        binding.inputForm.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)

        viewModel.actions.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ForgotPasswordViewModel.PasswordResetAction.SubmitPasswordReset -> {
                    it.run {
                        // A null or invalid username only shows the field error. No event is
                        // logged and no request is made.
                        if (username == null || !PhoneNumberValidator.isValid(username)) binding.inputForm.showError()
                        else {
                            binding.inputForm.clearFocus()
                            // The entered text decides whether the reset is reported as phone or e-mail based
                            val currentUsername = viewModel.username.value
                            val usernameType = if (currentUsername != null &&
                                    Regex("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])").matches(currentUsername)) AuthStep.PHONE
                            else AuthStep.EMAIL
                            viewModel.analytics.logEvent(R.string.event_forgot_password, mapOf("username_type" to usernameType.name), AnalyticsProvider.FIREBASE)
                            // Loading is shown before the launch so it stays visible while
                            // resetPassword suspends. Because the call runs in viewModelScope, it
                            // outlives this view and is cancelled when the view model is cleared.
                            viewModel.showLoading()
                            viewModel.viewModelScope.launch { viewModel.resetPassword(username) }
                        }
                    }
                }
            }
        })

        viewModel.username.observe(viewLifecycleOwner, Observer(NavigationCallbackHandler(6, this)::invoke))
        // A null username is stored as an empty string, so the saved key is overwritten rather
        // than left unchanged.
        viewModel.username.observe(viewLifecycleOwner) {
            saveSharedPreference(it.orEmpty())
        }
    }

    /** Keeps the typed username in the app's default shared preferences. */
    private fun saveSharedPreference(username: String) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString("username", username).apply()
    }
}
