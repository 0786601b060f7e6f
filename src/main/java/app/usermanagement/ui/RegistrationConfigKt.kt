/*
 * Converts between RegistrationConfig and RegistrationIntentConfig by copying the same four flags,
 * passed positionally.
 */
package app.usermanagement.ui

import app.config.RegistrationIntentConfig
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

fun RegistrationConfig.toConfigData() =
    RegistrationIntentConfig(
        isPartialAccountRegistration,
        isDriveUpFlowRegistration,
        autoStandardConsent,
        isCheckoutFlow
    )

/**
 * Arguments are positional, so their order must match the constructor on each side.
 */
fun RegistrationIntentConfig.toRegistrationConfig() =
    RegistrationConfig(
        isPartialAccountRegistration,
        isDriveUpFlowRegistration,
        autoStandardConsent,
        isCheckoutFlow
    )
