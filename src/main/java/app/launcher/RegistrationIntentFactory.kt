package app.launcher

import app.config.RegistrationIntentConfig
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.usermanagement.ui.toRegistrationConfig
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import route.TabContent
import android.content.Context
import android.content.Intent

/**
 * Factory for creating registration/auth intents.
 */
class RegistrationIntentFactory(
    private val context: Context,
    private val featureFlagManager: FeatureFlagSource,
) {
    /**
     * Creates a registration/auth intent based on optional configuration.
     *
     * Selects between [AuthActivity] and [RegistrationActivity] based on
     * the `login_v2_enabled` feature flag.
     *
     * @param config Optional registration configuration
     * @return Intent configured with all registration parameters
     */
    fun createIntent(config: RegistrationIntentConfig?): Intent {
        // A null config falls back to one built with all four flags false, so callers may omit
        // configuration entirely.
        val registrationConfig = if (config != null) {
            config.toRegistrationConfig()
        } else {
            RegistrationConfig(
                false,
                false,
                false,
                false
            )
        }

        // The flag is read on every call, so a flag change applies to the next intent without
        // recreating the factory.
        return if (featureFlagManager.getFlag(FeatureFlagKey(false, "login_v2_enabled"))) {
            // The new auth screen opens on its start route.
            AuthActivity.newIntent(
                context,
                registrationConfig,
                TabContent.Start,
            )
        } else {
            RegistrationActivity.RegistrationIntentFactory.newIntent(context, registrationConfig)
        }
    }

    /**
     * Creates a registration/auth intent for a specific RegistrationConfig.
     * Selects between [AuthActivity] and [RegistrationActivity] based on the
     * `login_v2_enabled` feature flag.
     */
    fun createIntentForConfig(config: RegistrationIntentConfig): Intent {
        // Unlike createIntent, the config is required here, so no default is built.
        val registrationConfig = config.toRegistrationConfig()
        return if (featureFlagManager.getFlag(FeatureFlagKey(false, "login_v2_enabled"))) {
            AuthActivity.newIntent(
                context,
                registrationConfig,
                TabContent.Start,
            )
        } else {
            RegistrationActivity.RegistrationIntentFactory.newIntent(context, registrationConfig)
        }
    }
}
