/*
 * Hosts a multi-step registration flow inside a Compose Scaffold with a top bar. RegistrationFlow
 * resolves the style, creates the navigation controller and watches its back stack. It then finds
 * the entry of StyleCatalog.styles whose route matches the current destination and passes that
 * position on as index. RegistrationContent lays out the top bar and hands index, navController,
 * style, config and every callback to RegistrationScreen, together with the scaffold padding.
 */
package app.registration.screen

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import belritec.styles.StyleCatalog
import belritec.styles.TitledStyle

@Composable
fun RegistrationFlow(
    onNavigationBack: () -> Unit,
    style: TitledStyle<*>?,
    config: RegistrationConfig?,
    showSmsApp: () -> Unit,
    showTaskCompleteDialog: (Int, () -> Unit) -> Unit,
    onLoginSuccess: (Boolean) -> Unit,
    showResetPassword: () -> Unit,
    onShowTermsAndConditions: () -> Unit,
    onShowPrivacyPolicy: () -> Unit
) {
    // Falls back to StyleCatalog.defaultStyle when no style is passed. Keying remember on style
    // means a new argument recomputes the value.
    val currentStyle = remember(style) { style ?: StyleCatalog.defaultStyle }

    val navController = rememberNavController()
    // Starts as null before the first back stack entry arrives, so the lookup below finds no match
    // and the index falls back to 0.
    val currentBackStackEntry by navController.currentBackStackEntryFlow
        .collectAsState(initial = null)

    // The step whose route matches the destination currently shown
    val selectedTitledStyle = StyleCatalog.styles.firstOrNull {
        // Compares the class of each entry's value with the destination's typed route. A null
        // entry or destination yields false.
        currentBackStackEntry?.destination?.hasRoute(it.value::class) == true
    }

    // Turns the match into a position. With no match, indexOfFirst returns -1, which coerceAtLeast
    // raises to 0, the first step.
    val currentIndex = StyleCatalog.styles.indexOfFirst { it.value == selectedTitledStyle?.value }
        .coerceAtLeast(0)

    RegistrationContent(
        onNavigationBack = onNavigationBack,
        showSmsApp = showSmsApp,
        index = currentIndex,
        navController = navController,
        style = currentStyle,
        config = config,
        showTaskCompleteDialog = showTaskCompleteDialog,
        onLoginSuccess = onLoginSuccess,
        showResetPassword = showResetPassword,
        onShowTermsAndConditions = onShowTermsAndConditions,
        onShowPrivacyPolicy = onShowPrivacyPolicy
    )
}

@Composable
fun RegistrationContent(
    onNavigationBack: () -> Unit,
    showSmsApp: () -> Unit,
    index: Int,
    navController: NavHostController,
    style: TitledStyle<*>?,
    config: RegistrationConfig?,
    showTaskCompleteDialog: (Int, () -> Unit) -> Unit,
    onLoginSuccess: (Boolean) -> Unit,
    showResetPassword: () -> Unit,
    onShowTermsAndConditions: () -> Unit,
    onShowPrivacyPolicy: () -> Unit
) {
    Scaffold(
        topBar = {
            RegistrationTopBar(onNavigationBack = onNavigationBack)
        },
        content = { paddingValues ->
            RegistrationScreen(
                style = style,
                config = config,
                index = index,
                navController = navController,
                showSmsApp = showSmsApp,
                showTaskCompleteDialog = showTaskCompleteDialog,
                onLoginSuccess = onLoginSuccess,
                showResetPassword = showResetPassword,
                onShowTermsAndConditions = onShowTermsAndConditions,
                onShowPrivacyPolicy = onShowPrivacyPolicy,
                contentPadding = paddingValues
            )
        }
    )
}
