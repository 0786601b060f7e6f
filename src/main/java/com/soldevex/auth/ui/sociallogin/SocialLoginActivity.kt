/*
 * Shows a social-login bottom sheet whose visibility follows the view model's sheetVisible state,
 * and dispatches each of its actions. Email login and registration hand off to AuthActivity and
 * close this activity. Google sign-in starts through the injected AuthLauncher, which reports back
 * through onComplete because this activity is its callback from onCreate until onDestroy. The
 * Google flow's activity result arrives under request code 3013 and goes to the launcher's
 * handleIntent. Side effects are collected for the activity's lifetime.
 */
package com.soldevex.auth.ui.sociallogin

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import auth.AuthControllerConfig
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.data.error.GoogleApiException
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.ui6.ErrorDialogController
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mfa.AuthLauncher
import route.TabContent
import auth.sociallogin.GoogleSignInErrorAction
import auth.sociallogin.GoogleSignInFailureHandler
import auth.sociallogin.GoogleSignInSuccessAction
import auth.sociallogin.PrivacyClickAction
import auth.sociallogin.SideEffectsCollector
import auth.sociallogin.SocialLoginBaseActivity
import auth.sociallogin.SocialLoginBottomSheet
import auth.sociallogin.SocialLoginViewModel
import auth.sociallogin.TermsClickAction
import app.searchparking.theme.ThemeHost

class SocialLoginActivity : SocialLoginBaseActivity(), AuthLauncher.Callback {
    companion object {
        const val defaultIndex = 0

        /**
         * All four RegistrationConfig flags are false. FLAG_ACTIVITY_FORWARD_RESULT makes
         * AuthActivity return its result to whoever started this activity, and finish() then
         * removes the sheet from the back stack.
         */
        fun SocialLoginActivity.startAuth(startDestination: TabContent) {
            val regConfig = RegistrationConfig(false, false, false, false)
            val intent =
                Intent(this, AuthActivity::class.java).apply {
                    putExtra("route", startDestination)
                    putExtra("registration_config", regConfig)
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                }
            startActivity(intent)
            finish()
        }
    }

    @Inject
    lateinit var googleAuthManager: AuthLauncher

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes.
     */
    val viewModel: SocialLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // As a lifecycle observer, the dialog controller receives this activity's lifecycle events
        // until it is destroyed.
        lifecycle.addObserver(dialogHandler)
        // This registration is paired with setCallback(null) in onDestroy.
        googleAuthManager.setCallback(this)

        setContent {
            ThemeHost.SetContent {
                val isVisible by viewModel.sheetVisible.collectAsState()
                SocialLoginBottomSheet(
                    isVisible = isVisible,
                    onDismiss = { finish() },
                    onGoogleSignIn = { googleAuthManager.launch() },
                    onLoginClick = { startAuth(TabContent.SignInEmailRoute("")) },
                    onRegisterClick = { startAuth(TabContent.Start) },
                    onTermsClick = { lifecycleScope.launch { TermsClickAction(viewModel).execute() } },
                    onPrivacyClick = { lifecycleScope.launch { PrivacyClickAction(viewModel).execute() } },
                )
            }
        }

        // This is launched after setContent, and the collector runs until lifecycleScope is
        // cancelled on destroy.
        lifecycleScope.launch { SideEffectsCollector(this@SocialLoginActivity).collect() }
    }

    override fun onDestroy() {
        super.onDestroy()
        googleAuthManager.setCallback(null)
    }

    override fun onComplete(result: Any) {
        // The launcher must pass a kotlin.Result whose success value is the Google id token. The
        // String type argument is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (result as Result<String>).fold(
            onSuccess = { idToken ->
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch { GoogleSignInSuccessAction(viewModel).execute() }
                viewModel.authController.loginWithGoogle(
                    idToken,
                    AuthControllerConfig(),
                    GoogleSignInFailureHandler(viewModel),
                )
            },
            onFailure = { error ->
                val msg =
                    if (error is GoogleApiException) {
                        // A GoogleApiException supplies its own string resource; any other failure
                        // falls back to the generic login error message.
                        getString(error.messageRes)
                    } else {
                        getString(app.auth.R.string.error_generic_login)
                    }
                viewModel.viewModelScope.launch { GoogleSignInErrorAction(viewModel, msg).execute() }
            },
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Calling super first keeps request codes other than 3013 handled by the base class.
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google sign-in flow
        if (requestCode == 3013) {
            googleAuthManager.handleIntent(data)
        }
    }
}
