/*
 * Builds the login screen of the registration flow. RegistrationRoute gets a LoginViewModel
 * through Hilt's assisted factory and starts one collection of its events, which routes them to
 * the navigation callbacks and an MFA activity launcher. It also observes the view model's state.
 * RegistrationFormContent holds no state of its own: it draws either the consent wall or the login
 * form from UiState and passes user actions back up as lambdas. Suspend view model calls are
 * launched on the composition's coroutine scope, so they are cancelled when the route leaves
 * composition.
 */
package app.login

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import com.soldevex.auth.ui.mfa.MfaActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.bookings.ui.LabeledPhoneTextField
import app.bookings.ui.labeledTextField
import app.consent.wall.ConsentWallScreen
import app.compose.button.PrimaryButton
import app.checkout.ui.Colors
import app.searchparking.theme.Dimens
import app.searchparking.theme.TextColors
import app.searchparking.theme.Typography
import app.registration.screen.LocalResources
import kotlinx.coroutines.launch
import app.searchparking.theme.BrandColors

@Composable
fun RegistrationRoute(
    config: RegistrationConfig?,
    showRegistration: () -> Unit,
    showSmsApp: () -> Unit,
    showTaskCompleteDialog: (String, String) -> Unit,
    onLoginSuccess: (Boolean) -> Unit,
    showResetPassword: () -> Unit
) {
    val context = LocalContext.current
    val errorDialogController = LocalResources.current
    // Login and consent calls launched on this scope are cancelled once the route leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The creation callback runs only when the ViewModel is first created, so a later
    // recomposition with a different config keeps using the existing instance; config may be null.
    val viewModel = hiltViewModel<LoginViewModel, LoginViewModel.Factory>(
        creationCallback = { factory -> factory.create(context, config) }
    )

    // The Unit key makes this run only once while the route stays composed, so events are handled
    // by the callbacks captured on first composition, not by later ones.
    // The MFA screen signs in itself; its OK result completes this login.
    val mfaLauncher = rememberLauncherForActivityResult(MfaActivity.Companion.MfaActivityContract()) { signedIn ->
        if (signedIn) coroutineScope.launch { viewModel.emitConsentComplete() }
    }

    LaunchedEffect(Unit) {
        // This runs inside the effect's coroutine and ends with it. The MFA launcher is passed as
        // a plain lambda, so the view model starts the activity without holding the launcher
        // itself.
        viewModel.collectEvents(
            errorDialogController,
            showRegistration,
            showSmsApp,
            showTaskCompleteDialog,
            onLoginSuccess,
            { mfaLauncher.launch(it) }
        )
    }

    // Reading value here makes the route recompose on every new state emitted by the view model.
    val state = viewModel.state.collectAsState().value

    // Username and password updates go straight to the view model; login, consent and reset are
    // wrapped in lambdas because the first two must be launched as coroutines.
    RegistrationFormContent(
        state = state,
        onUsernameChange = viewModel::onUsernameUpdated,
        onPasswordChange = viewModel::onPasswordUpdated,
        onLogin = { coroutineScope.launch { viewModel.onLoginClicked() } },
        onConsentAccepted = { coroutineScope.launch { viewModel.onConsentAccepted() } },
        onResetPassword = { showResetPassword() }
    )
}

@Composable
fun RegistrationFormContent(
    state: LoginViewModel.UiState,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    onConsentAccepted: () -> Unit,
    onResetPassword: () -> Unit
) {
    when (state) {
        is LoginViewModel.UiState.ConsentWallState -> {
            // The wall is shown with isLoading fixed to false, so it never shows progress here.
            // Only the confirmation itself is passed on: the three values that onConfirm receives
            // are dropped.
            ConsentWallScreen(
                modifier = Modifier.fillMaxSize(),
                model = state.consentWallModel,
                isLoading = false,
                onConfirm = { _, _, _ -> onConsentAccepted() }
            )
        }

        is LoginViewModel.UiState.LoginState -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = Dimens.screenPadding)
            ) {
                // weight(1f) gives the fields all the height left over, which pins the Card
                // holding the login button to the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(horizontal = Dimens.screenPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                ) {
                    // The label and the hint use the same string resource. The field shows
                    // state.emailOrPhoneNumber and sends every edit to onUsernameChange.
                    LabeledPhoneTextField(
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = { onUsernameChange(it) },
                        value = state.emailOrPhoneNumber,
                        label = stringResource(2132083528),
                        hint = stringResource(2132083528),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(),
                        singleLine = true
                    )

                    // The Password keyboard type and ImeAction.Done make this the last input
                    // before login; the supporting text sits under the field.
                    labeledTextField(
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = { onPasswordChange(it) },
                        value = state.password,
                        label = stringResource(2132084450),
                        hint = stringResource(2132084450),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(),
                        singleLine = true,
                        supportingText = stringResource(2132084451)
                    )

                    // The error line appears only while the state marks the credentials as
                    // invalid.
                    if (state.hasInvalidCredentials) {
                        Text(
                            text = stringResource(2132084106),
                            modifier = Modifier.fillMaxWidth(),
                            color = Colors.error,
                            style = Typography.body
                        )
                    }

                    // The whole centred text is clickable and opens the reset flow through
                    // onResetPassword.
                    Text(
                        text = stringResource(2132083894),
                        modifier = Modifier
                            .padding(top = Dimens.paddingLarge)
                            .wrapContentSize()
                            .align(Alignment.CenterHorizontally)
                            .clickable(onClick = { onResetPassword() }),
                        color = TextColors.link,
                        style = Typography.body
                    )
                }

                // RoundedCornerShape(0) gives square corners and the 4.dp elevation sets the bar
                // apart from the form above it.
                Card(
                    modifier = Modifier,
                    shape = RoundedCornerShape(0),
                    colors = CardDefaults.cardColors(containerColor = BrandColors.background),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // The testTag lets UI tests find the button by "btn_login". While isLoading is
                    // true the button shows the view model's loading state.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimens.screenPadding)
                            .testTag("btn_login"),
                        isLoading = state.isLoading,
                        text = stringResource(2132084099),
                        onClick = onLogin
                    )
                }
            }
        }
    }
}
