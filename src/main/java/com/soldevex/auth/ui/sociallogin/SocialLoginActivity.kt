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
import sociallogin.AuthResult
import auth.sociallogin.SideEffectsCollector
import auth.sociallogin.SocialLoginBaseActivity
import sociallogin.SocialLoginSideEffect
import sociallogin.SocialLoginUiEvent
import auth.sociallogin.SocialLoginViewModel
import sociallogin.socialLoginBottomSheet
import app.searchparking.theme.ThemeHost

/**
 * Also serves as the AuthLauncher callback, receiving the Google id token or an error.
 */
class SocialLoginActivity : SocialLoginBaseActivity(), AuthLauncher.Callback {
    companion object {
        const val defaultIndex = 0

        /**
         * Hands off to AuthActivity and finishes. FLAG_ACTIVITY_FORWARD_RESULT passes the result
         * target of this activity on, so AuthActivity's result reaches whoever started this one.
         * This flag cannot be combined with startActivityForResult.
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

    private val viewModel: SocialLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(dialogHandler)
        // Registered on create and cleared in onDestroy, so the launcher never calls back into a
        // destroyed activity.
        googleAuthManager.setCallback(this)

        setContent {
            ThemeHost.SetContent {
                val isVisible by viewModel.sheetVisible.collectAsState()
                socialLoginBottomSheet(
                    isSheetVisible = isVisible,
                    onKeepLogin = {
                        lifecycleScope.launch { viewModel.onEvent(SocialLoginUiEvent.KeepCurrentLogin) }
                    },
                    onSwitchAccount = {
                        lifecycleScope.launch {
                            // Shows the signed-in user. Switching goes to email sign-in, and
                            // keeping leads to the same event as the sheet's keep button.
                            dialogHandler.initAccountDialog(
                                user = viewModel.authController.getCurrentUserForDialog(),
                                isSocialLogin = true,
                                onSwitchAccount = { viewModel.onEvent(SocialLoginUiEvent.SwitchToEmailSignIn) },
                                onKeepLogin = { viewModel.onEvent(SocialLoginUiEvent.KeepCurrentLogin) },
                            )
                        }
                    },
                    onPartialRegistration = {
                        viewModel.onEvent(SocialLoginUiEvent.LoginResult(AuthResult.SocialPartialRegistration(""), "Account"))
                    },
                    onSignupRegistration = {
                        viewModel.onEvent(SocialLoginUiEvent.LoginResult(AuthResult.SocialSignUpRegistration(""), "Account"))
                    },
                    onOtherError = {
                        viewModel.onEvent(SocialLoginUiEvent.LoginError(""))
                    },
                    onDismiss = {
                        finish()
                    },
                )
            }
        }

        // Collection runs in lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
            SideEffectsCollector(
                sideEffects = viewModel.sideEffects,
                onNavigate = { effect ->
                    when (effect) {
                        is SocialLoginSideEffect.GoToEmailSignIn -> {
                            startAuth(TabContent.SignInEmailRoute(""))
                        }

                        is SocialLoginSideEffect.AuthComplete -> {
                            // A failed completion leaves the activity open so the error can still
                            // be shown.
                            if (effect.success) {
                                finish()
                            }
                        }

                        // Sign-up needs no navigation from this activity.
                        SocialLoginSideEffect.GoToSignUp -> Unit
                    }
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        googleAuthManager.setCallback(null)
    }

    override fun onComplete(result: Any) {
        @Suppress("UNCHECKED_CAST")
        (result as Result<String>).fold(
            onSuccess = { idToken ->
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch { viewModel.onGoogleSignInStarted() }
                viewModel.authController.loginWithGoogle(
                    idToken,
                    AuthControllerConfig(),
                    viewModel::handleAuthResult,
                )
            },
            onFailure = { error ->
                val msg =
                    if (error is GoogleApiException) {
                        // A GoogleApiException carries its own message resource. Any other failure
                        // gets the generic login message.
                        getString(error.messageRes)
                    } else {
                        getString(app.auth.R.string.error_generic_login)
                    }
                viewModel.viewModelScope.launch { viewModel.showError(msg) }
            },
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google sign-in flow
        if (requestCode == 3013) {
            googleAuthManager.handleIntent(data)
        }
    }
}
