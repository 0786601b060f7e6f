package app.checkout3

import app.registration.RegistrationFormComponent
import app.requests.RequestHandler
import androidx.activity.result.ActivityResultLauncher
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import ui.host.NavigationHost

/**
 * Handles requests through a RegistrationFormComponent built from the navigator, launcher and isNewMinimalRegistration.
 */
class RegistrationInitializer(
    androidNavigator: NavigationHost,
    registrationLauncher: ActivityResultLauncher<RegistrationConfig>,
    isNewMinimalRegistration: Boolean,
) : RequestHandler(LoginRequestLauncher(androidNavigator, registrationLauncher, isNewMinimalRegistration))
