/*
 * Drives a login screen: the e-mail and password live in LoginViewModel's observable fields, are
 * checked against e-mail and minimum-length rules, and valid pairs are handed to the view model to
 * authenticate. onAttach registers the MFA activity launcher, and onCreate adds lifecycle actions
 * that open the MFA screen or the forgot-password form when the view model emits those requests.
 * onCreate also seeds the registration config and model from navigation arguments. onCreateView
 * binds the layout, and onViewCreated handles submit events by checking the input again before
 * calling login, which runs authenticate in the view model's scope.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.base.ForgotPasswordNavAction
import auth.AuthControllerConfig
import app.fragment.base.LoginFragmentBase
import app.fragment.base.RegistrationFragmentArgs
import callbacks.FragmentAction
import com.soldevex.auth.ui.mfa.MfaActivity.Companion.MfaActivityContract
import com.soldevex.core.R
import app.ui.binding.LabelledFormBindingBase as FragmentLoginBinding
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.di2.ListingFetcher
import app.extensions.autoCleared
import kotlinx.coroutines.launch
import app.launcher.CamcorderProfileProvider
import app.mfa.MfaData
import request.LoginRequest
import validation.isValidEmail
import validation.isValidPassword
import app.usermanagement.viewmodel.LoginViewModel
import app.viewstate.EventObserver
import app.ui.layout.EditorActionListener

class LoginFragment : LoginFragmentBase() {

    /**
     * Fragment-scoped view model whose username and password values are read by the layout
     * binding, by isFormValid and by onCreate.
     */
    private val viewModel: LoginViewModel by viewModels()

    var binding: FragmentLoginBinding by autoCleared()

    private val args: RegistrationFragmentArgs by navArgs()

    /**
     * Registered in onAttach so it exists before any ShowMFA request can reach the onCreate action
     * that launches it.
     */
    private lateinit var mfaLauncher: ActivityResultLauncher<MfaData>
    lateinit var mfaNavigation: CamcorderProfileProvider
    lateinit var authManager: ListingFetcher

    /**
     * True only when both values are non-null, the username is a valid e-mail and the password
     * meets the resource minimum length; a null password gives false, so nothing is submitted.
     */
    private val isFormValid: Boolean
        get() {
            val username = viewModel.username.value
            val password = viewModel.password.value
            return username != null && username.isValidEmail() &&
                password != null &&
                isValidPassword(resources.getInteger(R.integer.jpc_min_password_length), password)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the MFA navigation has not been injected
        mfaNavigation
        // Registering at attach time keeps the call ahead of the STARTED state, which
        // registerForActivityResult requires.
        mfaLauncher = registerForActivityResult(MfaActivityContract()) {
            // The MFA screen signed in: the login completes.
            if (it) viewModel.showLoginComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleActions.add(FragmentAction { viewModel.onLifecycleChange(lifecycle) })
        // A login that asks for a second factor opens the MFA screen.
        lifecycleActions.add(FragmentAction { request ->
            (request as? LoginViewModel.LoginEffect.ShowMFA)?.let {
                // The action gives true when it handled a ShowMFA request and false for any other
                // request.
                mfaLauncher.launch(MfaData(it.userEmail, it.initialChallengeId, it.authControllerConfig.mergingAccessToken, it.authControllerConfig.partialAccReg))
                true
            } ?: false
        })
        // The form's forgot-password link opens the reset form with the e-mail typed so far.
        lifecycleActions.add(FragmentAction { request ->
            (request == LoginViewModel.Navigation.ForgotPassword).also { if (it) findNavController().navigate(ForgotPasswordNavAction(viewModel.username.value)) }
        })

        // Without arguments, the config falls back to all four flags false and the model to a
        // fresh RegistrationModel.
        viewModel.registrationConfig =
            args.config ?: RegistrationConfig(false, false, false, false)
        viewModel.registrationModel = args.model ?: RegistrationModel()

        // The username is filled from the model only when it is empty, so a value the view model
        // already holds is not overwritten.
        if (viewModel.username.value.isNullOrEmpty()) {
            viewModel.username.value = viewModel.registrationModel.username
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // with ends on this, so the configured binding itself is assigned.
        binding = with(FragmentLoginBinding.inflate(inflater, container, false)) {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@LoginFragment.viewModel)

            nameForm.setOnEditorActionListener(EditorActionListener(EditorInfo.IME_ACTION_DONE) { onKeyboardDone() })
            // The focus set here is later overridden by the addressForm request in onViewCreated,
            // which runs after this method.
            if (this@LoginFragment.viewModel.password.value == null) {
                nameForm.requestFocus()
            }

            this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        // Submit events are checked here again because they can reach this observer without
        // passing through isFormValid.
        viewModel.delegateEvents.observe(viewLifecycleOwner, EventObserver {
            (it as? LoginViewModel.LoginAction.SubmitLogin)?.apply {
                val isEmailValid = this.username.isValidEmail()
                val isPasswordValid = isValidPassword(
                    resources.getInteger(R.integer.jpc_min_password_length),
                    password
                )

                if (isEmailValid && isPasswordValid) {
                    login(this.username, password)
                } else {
                    // When both fields are invalid, both are marked, and addressForm asks for
                    // focus last, so it keeps the focus.
                    if (!isPasswordValid) {
                        binding.nameForm.apply {
                            showInvalidState()
                            requestFocus()
                        }
                    }
                    if (!isEmailValid) {
                        binding.addressForm.apply {
                            showInvalidState()
                            requestFocus()
                        }
                    }
                }
            }
        })

        // Update form visibilities
        viewModel.username.observe(viewLifecycleOwner) {
            updateFormVisibilities()
        }

        viewModel.password.observe(viewLifecycleOwner) {
            updateFormVisibilities()
        }

        // Runs after onCreateView, so addressForm ends focused even when nameForm asked for focus
        // there.
        binding.addressForm.requestFocus()
    }

    private fun updateFormVisibilities() {
    }

    private fun onKeyboardDone(): Boolean {
        if (isFormValid) viewModel.onSubmitLoginButtonClicked()
        // The method returns false whether or not the form was submitted.
        return false
    }

    private fun login(email: String, password: String) {
        // setStatus is called before the request is built and authentication starts.
        viewModel.setStatus()
        // The merging access token and the partial-registration flag come from the model and
        // config set in onCreate.
        val authConfig = AuthControllerConfig(
            viewModel.registrationModel.mergingAccessToken,
            viewModel.registrationConfig.isPartialAccountRegistration
        )
        val request = LoginRequest(email, password)
        // viewModelScope ties the call to the view model, so it is not cancelled when only this
        // fragment's view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.authenticate(request, authConfig)
        }
    }
}
