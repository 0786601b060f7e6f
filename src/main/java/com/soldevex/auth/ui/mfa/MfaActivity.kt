/*
 * Runs a Compose MFA challenge from intent extras and reports whether it finished as a Boolean
 * activity result. The nested contract's createIntent writes four extras under the private keys,
 * and onCreate reads them back. Email and challenge id must be present; the merging token and
 * partial-registration flag are optional and go into an AuthControllerConfig for
 * MfaChallengeScreen. The dialog controller gets the activity lifecycle before any content is set,
 * and the composition hands it to the screen through LocalResources.
 */
package com.soldevex.auth.ui.mfa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import auth.AuthControllerConfig
import app.ui6.ErrorDialogController
import app.ui.effects.applyStatusBarColor
import javax.inject.Inject
import app.registration.screen.LocalResources
import app.mfa.MfaData
import mfa.MfaBaseActivity
import app.auth.mfa.MfaChallengeScreen
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeHost

/**
 * Hosts the MFA challenge screen. Callers get true only when the activity finishes with RESULT_OK,
 * which a completed challenge sets; back sets RESULT_CANCELED, so backing out reads as false.
 */
class MfaActivity : MfaBaseActivity() {
    @Inject
    lateinit var dialogHandler: ErrorDialogController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned before setContent, so the controller already holds the lifecycle when
        // the screen reaches it through LocalResources below.
        dialogHandler.lifecycle = lifecycle
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Backing out reports false to the caller.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            },
        )

        // A missing email or challenge id throws here, before any content is set, so the activity
        // fails to start. A missing merging token only yields null, and a missing partial flag
        // defaults to false.
        val email = intent.getStringExtra(KEY_EMAIL)
            ?: throw IllegalArgumentException("Email is required")
        val challengeId = intent.getStringExtra(KEY_CHALLENGE_ID)
            ?: throw IllegalArgumentException("Challenge ID is required")
        val mergingAccessToken = intent.getStringExtra(KEY_MERGING_TOKEN)
        val partialAccReg = intent.getBooleanExtra(KEY_IS_PARTIAL, false)

        setContent {
            ThemeHost.SetContent {
                // The status bar tint is applied from inside the composition, using the view that
                // is current there.
                val statusBarColor = StatusColors.successColor
                applyStatusBarColor(this@MfaActivity, LocalView.current, statusBarColor)

                CompositionLocalProvider(LocalResources provides dialogHandler) {
                    MfaChallengeScreen(
                        Modifier,
                        email = email,
                        challengeId = challengeId,
                        authControllerConfig =
                            AuthControllerConfig(
                                mergingAccessToken = mergingAccessToken,
                                partialAccReg = partialAccReg,
                            ),
                        onMfaComplete = {
                            setResult(RESULT_OK)
                            finish()
                        },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These keys are shared by createIntent and onCreate, and both sides must use the same
         * strings. If they differ, the required extras read as null and onCreate throws.
         */
        private const val KEY_EMAIL = "key_email"
        private const val KEY_CHALLENGE_ID = "key_challenge_id"
        private const val KEY_MERGING_TOKEN = "key_merging_token"
        private const val KEY_IS_PARTIAL = "key_is_partial"

        class MfaActivityContract : ActivityResultContract<MfaData, Boolean>() {
            override fun createIntent(
                context: Context,
                input: MfaData,
            ): Intent =
                Intent(context, MfaActivity::class.java).apply {
                    putExtra(KEY_EMAIL, input.email)
                    putExtra(KEY_CHALLENGE_ID, input.challengeId)
                    putExtra(KEY_MERGING_TOKEN, input.mergingAccessToken)
                    // When input.mergingAccessToken is null, getStringExtra reads it back as null,
                    // and onCreate passes that null on unchanged.
                    putExtra(KEY_IS_PARTIAL, input.partialAccReg)
                }

            /**
             * The returned intent is ignored and only the code matters: Activity.RESULT_OK (-1)
             * gives true, while RESULT_CANCELED (0) or any other code gives false.
             */
            override fun parseResult(
                resultCode: Int,
                intent: Intent?,
            ): Boolean = resultCode == Activity.RESULT_OK
        }
    }
}
