package app.registration.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.login.RegistrationRoute
import app.register.RegistrationFormScreen
import belritec.styles.DefaultStyle
import belritec.styles.StyleCatalog
import belritec.styles.SuccessStyle
import belritec.styles.TitledStyle
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

/**
 * Nav host over the registration steps of StyleCatalog.styles: the first step (DefaultStyle) is
 * the login route, the second (SuccessStyle) the registration form. The step given by style is
 * the start destination; index is the selected step (kept by the caller for its tabs).
 */
@Composable
fun RegistrationScreen(
    style: TitledStyle<*>?,
    config: RegistrationConfig?,
    index: Int,
    navController: NavHostController,
    showSmsApp: () -> Unit,
    showTaskCompleteDialog: (Int, () -> Unit) -> Unit,
    onLoginSuccess: (Boolean) -> Unit,
    showResetPassword: () -> Unit,
    onShowTermsAndConditions: () -> Unit,
    onShowPrivacyPolicy: () -> Unit,
    contentPadding: PaddingValues
) {
    val startStep: Any = (style ?: StyleCatalog.styles[index.coerceIn(0, StyleCatalog.styles.lastIndex)]).value
        ?: DefaultStyle
    NavHost(
        navController = navController,
        startDestination = startStep,
        modifier = Modifier.padding(contentPadding)
    ) {
        composable<DefaultStyle> {
            RegistrationRoute(
                config = config,
                showRegistration = { navController.navigate(SuccessStyle) { launchSingleTop = true } },
                showSmsApp = showSmsApp,
                showTaskCompleteDialog = { _, _ -> },
                onLoginSuccess = onLoginSuccess,
                showResetPassword = showResetPassword
            )
        }
        composable<SuccessStyle> {
            RegistrationFormScreen(
                registrationConfig = config ?: RegistrationConfig(false, false, false, false),
                onPrimary = onShowTermsAndConditions,
                onSecondary = onShowPrivacyPolicy,
                // The account already exists: back to the login step.
                onRegistered = { _, _ -> navController.navigate(DefaultStyle) { launchSingleTop = true } },
                // A new account was registered: the sign-in finishes as a new user's.
                onSuccess = { onLoginSuccess(true) }
            )
        }
    }
}
