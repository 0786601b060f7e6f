/*
 * Runs the registration flow. It hosts a navigation graph that starts on the registration form,
 * passing the RegistrationConfig from the launching intent, and records a registration-start event
 * for flows that are not checkout. Callers launch it either with startRegistrationForResult, which
 * uses startActivityForResult with REQUEST_CODE_REGISTRATION, or with
 * RegistrationActivityContract. Both put the config under "extra_config", which onCreate requires.
 * The contract turns the result into a Boolean or null. Google sign-in results arriving under
 * request code 3013 are handed to the injected AuthLauncher.
 */
package com.soldevex.feature.usermanagement.ui.activity

import com.soldevex.jp.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.os.Bundle
import app.analytics4.Ampli
import app.fragment.base.RegisterUserFragmentArgs
import androidx.navigation.fragment.NavHostFragment
import app.mfa.AuthLauncher
import app.location.LocationProvider
import app.usermanagement.ui.RegistrationActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationActivity : RegistrationActivityComponent() {

    /**
     * Hilt fills these fields during super.onCreate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var googleAuthManager: AuthLauncher

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var ampli: Ampli

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // The registration flow's graph starts on the form, with the launch config as its argument;
        // after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            // The !! makes a launch without "extra_config" fail with NullPointerException. Both
            // launch paths in this class set that extra.
            val config = intent.getParcelableExtra<RegistrationConfig>("extra_config")!!
            val host = NavHostFragment.create(R.navigation.registration_nav_graph, RegisterUserFragmentArgs(config).toBundle())
            // commitNow attaches the host synchronously, before onCreate returns. Making it the
            // primary navigation fragment lets it take system back presses for its own back stack.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        // The event is tracked only on first creation, not after recreation, and is skipped for
        // checkout flows. A missing config counts as not checkout, because null != true.
        if (savedInstanceState == null && intent?.getParcelableExtra<RegistrationConfig?>("extra_config")?.isCheckoutFlow != true) {
            Ampli.trackRegistrationStarted(ampli)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Google sign-in result
            3013 -> googleAuthManager.handleIntent(intent)
        }
    }

    companion object {
        /** The request code under which a screen that starts registration for a result gets the answer. */
        const val REQUEST_CODE_REGISTRATION = 1

        /** Opens registration for [config]; the answer comes back to [activity]'s onActivityResult. */
        fun startRegistrationForResult(activity: Activity, config: RegistrationConfig) {
            activity.startActivityForResult(
                RegistrationIntentFactory.newIntent(activity, config),
                REQUEST_CODE_REGISTRATION
            )
        }
    }

    object RegistrationIntentFactory {
        /**
         * Builds the same intent as RegistrationActivityContract.createIntent: this activity with
         * the config under "extra_config".
         */
        fun newIntent(context: Context, config: RegistrationConfig): Intent {
            val intent = Intent(context, RegistrationActivity::class.java)
            intent.putExtra("extra_config", config)
            return intent
        }
    }

    class RegistrationActivityContract : ActivityResultContract<RegistrationConfig, Boolean?>() {
        override fun createIntent(context: Context, config: RegistrationConfig): Intent {
            val intent = Intent(context, RegistrationActivity::class.java)
            intent.putExtra("extra_config", config)
            return intent
        }

        /**
         * RESULT_OK with an intent that lacks "data" gives false. RESULT_CANCELED, or any result
         * with a null intent, gives null, so null marks an answer that was not OK or carried no
         * data.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getBooleanExtra("data", false)
            } else {
                null
            }
        }
    }
}
