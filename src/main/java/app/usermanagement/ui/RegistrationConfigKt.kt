package app.usermanagement.ui

import app.config.RegistrationConfig2
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

/**
 * The arguments are positional, so both conversions must follow the same constructor parameter
 * order.
 */
fun RegistrationConfig.toConfigData() =
    RegistrationConfig2(
        isPartialAccountRegistration,
        isDriveUpFlowRegistration,
        autoStandardConsent,
        isCheckoutFlow
    )

fun RegistrationConfig2.toRegistrationConfig() =
    RegistrationConfig(
        isPartialAccountRegistration,
        isDriveUpFlowRegistration,
        autoStandardConsent,
        isCheckoutFlow
    )
