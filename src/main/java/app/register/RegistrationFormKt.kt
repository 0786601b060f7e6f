/*
 * Builds a registration form in Jetpack Compose from two composables. The outer one gets a view
 * model through a Hilt factory, starts a RegistrationResultCollector on it, and turns its state
 * flow into a single RegisterScreenState. The inner one draws only from that state. Field edits go
 * up to view model methods by reference, while consent and register actions run as coroutines in a
 * scope tied to the screen's composition. The inner composable keeps no state of its own beyond
 * the scroll position. While the state carries a consent wall model, it shows only the consent
 * wall and none of the form.
 */
package app.register

import com.soldevex.jp.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bookings.ui.LabeledPasswordTextField
import app.bookings.ui.LabeledPhoneTextField
import app.bookings.ui.labeledTextField
import app.callbacks.ConsentResultWithProjectId
import app.compose.lambdas.ButtonRow
import app.consent.wall.ConsentWallScreen
import app.registration.screen.LocalResources
import app.searchparking.theme.BrandColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.TextColors
import app.searchparking.theme.Typography
import app.searchparking.theme.ThemeColors
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.bookings.ui.PhoneCountryData
import kotlinx.coroutines.launch

/**
 * Registration form screen: hosts the register view model and routes its state into the content.
 */
@Composable
fun RegistrationFormScreen(
    modifier: Modifier = Modifier,
    registrationConfig: RegistrationConfig,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onRegistered: (String, Boolean) -> Unit,
    onSuccess: () -> Unit,
) {
    val context = LocalContext.current
    // Read from the LocalResources composition local and passed to the result collector as its
    // callbacks.
    val errorCallbacks = LocalResources.current
    // Coroutines launched in this scope are cancelled when the screen leaves composition, which
    // includes any consent or register call still running.
    val coroutineScope = rememberCoroutineScope()
    // The factory gets the composition's context and the given config. Hilt runs creationCallback
    // only when it first creates the view model for this owner, so a later change to
    // registrationConfig does not rebuild it.
    val registerViewModel = hiltViewModel<RegisterViewModel, RegisterViewModel.Factory>(
        creationCallback = { factory -> factory.create(context, registrationConfig) }
    )

    // Keyed on Unit, so the collector starts once each time the screen enters composition and is
    // not restarted on recomposition. It keeps the onSuccess and onRegistered lambdas it captured
    // at that first launch.
    LaunchedEffect(key1 = Unit) {
        RegistrationResultCollector(
            viewModel = registerViewModel,
            onSuccess = onSuccess,
            onRegistered = onRegistered,
            callbacks = errorCallbacks,
        ).collect()
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // emission recomposes this function and passes the fresh state down.
    val state by registerViewModel.stateFlow.collectAsStateWithLifecycle()
    RegistrationFormContent(
        modifier = modifier,
        state = state,
        onFirstNameValueChanged = registerViewModel::onFirstNameValueChanged,
        onLastNameValueChanged = registerViewModel::onLastNameValueChanged,
        onEmailValueChanged = registerViewModel::onEmailValueChanged,
        onPhoneNumberChanged = registerViewModel::onPhoneNumberChanged,
        onPasswordChanged = registerViewModel::onPasswordChanged,
        onMarketingOptOutChanged = registerViewModel::onMarketingOptOutChanged,
        onShowTermsAndConditions = onPrimary,
        onShowPrivacyPolicy = onSecondary,
        onConsentComplete = { consentResult ->
            coroutineScope.launch {
                // The content callback is a plain lambda, so this call is launched in the
                // composition scope instead.
                registerViewModel.onConsentComplete(consentResult)
            }
        },
        onRegisterClicked = {
            coroutineScope.launch {
                // Launched the same way as the consent call, so each tap starts a new coroutine.
                // Taps are not deduplicated here.
                registerViewModel.onRegisterClicked()
            }
        },
    )
}

/**
 * Stateless content. Every value shown comes from state, and every user action is reported through
 * one of the callbacks. Nothing is changed locally, so a field only shows a new value once the
 * caller supplies a new state.
 */
@Composable
fun RegistrationFormContent(
    modifier: Modifier,
    state: RegisterViewModel.RegisterScreenState,
    onFirstNameValueChanged: (value: String) -> Unit,
    onLastNameValueChanged: (value: String) -> Unit,
    onEmailValueChanged: (value: String) -> Unit,
    onPhoneNumberChanged: (value: PhoneCountryData?) -> Unit,
    onPasswordChanged: (value: String) -> Unit,
    onMarketingOptOutChanged: (value: Boolean) -> Unit,
    onShowTermsAndConditions: () -> Unit,
    onShowPrivacyPolicy: () -> Unit,
    onConsentComplete: (consentResult: ConsentResultWithProjectId) -> Unit,
    onRegisterClicked: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // While a consent wall is pending it replaces the whole form.
        state.consentWallModel?.let { consentWallModel ->
            ConsentWallScreen(
                modifier = Modifier.fillMaxSize(),
                model = consentWallModel,
                isInPreviewMode = false,
                callback = onConsentComplete,
            )
            // Column is an inline function, so this return exits RegistrationFormContent itself.
            // The fields, the terms text and the register button are then not emitted at all.
            return
        }

        // weight(1f) gives this scrolling column the height left after the Card below it. The
        // register button therefore stays fixed at the bottom while the fields scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(
                    horizontal = Dimens.contentPaddingHorizontal,
                    vertical = Dimens.contentPaddingVertical,
                ),
        ) {
            // Each text field shows the data and errorMessage of its own state entry.
            // ImeAction.Next moves the keyboard focus on to the following field.
            labeledTextField(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                label = stringResource(id = R.string.first_name),
                value = state.firstName.data,
                onValueChange = onFirstNameValueChanged,
                placeholder = stringResource(id = R.string.first_name),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                error = state.firstName.errorMessage,
            )

            labeledTextField(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                label = stringResource(id = R.string.last_name),
                value = state.lastName.data,
                onValueChange = onLastNameValueChanged,
                placeholder = stringResource(id = R.string.last_name),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                error = state.lastName.errorMessage,
            )

            // The Email keyboard type only changes the soft keyboard layout; it does not validate
            // the input.
            labeledTextField(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                label = stringResource(id = R.string.email_name),
                value = state.email.data,
                onValueChange = onEmailValueChanged,
                placeholder = stringResource(id = R.string.email_name),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                error = state.email.errorMessage,
            )

            // Unlike the other fields, this one takes the whole nullable PhoneCountryData value
            // and is given no error message. Its change callback may therefore receive null.
            LabeledPhoneTextField(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                label = stringResource(id = R.string.phone),
                value = state.phoneNumber,
                onValueChange = onPhoneNumberChanged,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            )

            // The last field uses ImeAction.Done instead of Next.
            LabeledPasswordTextField(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                label = stringResource(id = R.string.password),
                placeholder = stringResource(id = R.string.password),
                hint = stringResource(id = R.string.password_hint),
                value = state.password.data,
                onValueChange = onPasswordChanged,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                error = state.password.errorMessage,
            )

            // The whole row is the click target and carries the Checkbox role. The callback
            // receives the negation of the current state, so an unchecked box reports true. The
            // box itself changes only when the new state arrives.
            Row(
                modifier = Modifier
                    .clickable(
                        role = Role.Checkbox,
                        onClick = { onMarketingOptOutChanged(!state.marketingOptOutChecked) },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // onCheckedChange is null, so the box does not handle clicks itself and taps fall
                // through to the row.
                Checkbox(
                    checked = state.marketingOptOutChecked,
                    onCheckedChange = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Top),
                    colors = CheckboxDefaults.colors().copy(
                        checkedCheckmarkColor = SemanticColors.onPrimary,
                        checkedBoxColor = BrandColors.primary,
                        checkedBorderColor = BrandColors.primary,
                    ),
                )
                // Aligned to the bottom of the row while the box is aligned to the top.
                Text(
                    text = stringResource(id = R.string.opt_out_of_marketing_emails),
                    modifier = Modifier
                        .padding(start = Dimens.spacing)
                        .align(Alignment.Bottom),
                    style = Typography.Body.small,
                )
            }

            // Builds one sentence in this order: prefix, space, terms link, the "and" string,
            // space, privacy link, space, suffix. Any spacing around the "and" string must come
            // from that resource.
            val termsText = buildAnnotatedString {
                // One shared style for both links: link color, bold, underlined.
                val linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        color = TextColors.link,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                    ),
                )
                append(stringResource(id = R.string.register_terms_prefix))
                append(" ")
                // A tap on the span wrapped by this LinkAnnotation.Clickable calls the listener.
                // The tag only labels the annotation.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "terms_conditions_link",
                        styles = linkStyles,
                        linkInteractionListener = { onShowTermsAndConditions() },
                    )
                ) {
                    append(stringResource(id = R.string.terms_and_conditions))
                }
                append(stringResource(id = R.string.register_terms_and))
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "privacy_policy_link",
                        styles = linkStyles,
                        linkInteractionListener = { onShowPrivacyPolicy() },
                    )
                ) {
                    append(stringResource(id = R.string.privacy_policy))
                }
                append(" ")
                append(stringResource(id = R.string.register_terms_suffix))
            }
            // Read before Text because the semantics block is not a composable context. With
            // mergeDescendants, screen readers announce this single description for the whole
            // sentence.
            val termsContentDescription = stringResource(id = R.string.register_terms_content_description)
            Text(
                text = termsText,
                modifier = Modifier
                    .padding(top = Dimens.contentPaddingHorizontal)
                    .semantics(mergeDescendants = true) {
                        contentDescription = termsContentDescription
                    },
                textAlign = TextAlign.Center,
                style = Typography.caption,
            )
        }

        // Placed outside the scrolling column, so it is never scrolled away. RoundedCornerShape(0)
        // gives square corners, and the 4 dp elevation casts a shadow over the content above.
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(0),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.Background.primary),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // Kotlin's uppercase() converts using the invariant locale, not the device locale.
            ButtonRow(
                onButtonClick = onRegisterClicked,
                buttonText = stringResource(id = R.string.btn_register).uppercase(),
            )
        }
    }
}
