/*
 * Renders a multi-factor sign-in challenge: a message naming the email, a six-box code entry, a
 * resend link that shows a countdown until resending is allowed, and a round continue button.
 * MfaChallengeScreen gets an MfaViewModel from Hilt, built with the challenge id, controller
 * config and email. It routes the view model's one-shot events to completion, error handling and
 * the progress dialog, and passes its UiState to MfaContent. MfaContent keeps no state of its own;
 * it draws from UiState and reports code edits, submits and resend taps through callbacks.
 * OtpInputField keeps one value per digit box and rebuilds the whole code string after each
 * accepted edit.
 */
package app.auth.mfa

import app.R
import app.registration.screen.LocalResources
import app.searchparking.theme.BorderColors
import app.searchparking.theme.BrandColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.ErrorColors
import app.searchparking.theme.NeutralColors
import app.searchparking.theme.Radius
import app.searchparking.theme.TextColors
import app.searchparking.theme.Typography
import auth.AuthControllerConfig
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * MFA code input field.
 *
 * @param isError Whether the field is shown in its error state (with the error label below it)
 * @param label Error text shown below the field; a default text is used when null
 * @param onCodeChange Function called when code changes (e.g. user types new code)
 */
@Composable
fun OtpInputField(
    isError: Boolean,
    label: String?,
    onCodeChange: (String) -> Unit
) {
    // Create states for text fields and corresponding focus requesters
    val fieldStates = remember { mutableStateListOf(*Array(6) { TextFieldValue("") }) }
    // One focus requester per box, at the same index as fieldStates, so focus can move to index -
    // 1 or index + 1; remember keeps the same requesters across recompositions.
    val focusRequesters = remember { List(6) { FocusRequester() } }

    // Keep track of cursor position
    val cursorPos = remember { mutableIntStateOf(-1) }

    // Border and background colors depend on the error state
    val colorBorder = if (isError) ErrorColors.content else BorderColors.neutral
    // Only the error state tints the background; otherwise the surface behind the boxes shows
    // through.
    val colorBackground = if (isError) ErrorColors.background else Color.Transparent
    // The same size sets each box and each divider's height, so the dividers span the full height
    // of the boxes.
    val fieldSize = 48.dp
    // One width is used for both the outer border and the dividers, so the inner and outer lines
    // match.
    val borderWidth = 1.dp

    // Style for inputs
    val fieldTextStyle = Typography.Title.large.copy(textAlign = TextAlign.Center)

    Column {
        // A single rounded border wraps all six boxes; the boxes themselves have no border and are
        // split only by dividers.
        Box(
            modifier = Modifier
                .background(colorBackground)
                .border(borderWidth, colorBorder, RoundedCornerShape(Radius.small)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Create MFA code inputs
                for (index in 0 until 6) {
                    val focusRequester = focusRequesters[index]
                    BasicTextField(
                        value = fieldStates[index],
                        onValueChange = { text ->
                            // Ignore input that is not a number or does not change the text
                            if (text.text.isNotBlank() && (text.text.toIntOrNull() == null || text.text == fieldStates[index].text)) {
                                // Non-blank text that does not parse as an Int, or that equals the
                                // current text, is dropped before any state changes. Typing "a"
                                // gives toIntOrNull null, and re-entering "5" in a box holding "5"
                                // is a no-op. Empty or blank text falls through to the checks
                                // below.
                                return@BasicTextField
                            }

                            // If the field is empty and after the text change the field is still empty, this means the user
                            // pressed on the backspace button and we need to focus on the previous field.
                            if (fieldStates[index].text.isEmpty() && text.text.isEmpty()) {
                                // An edit that leaves an empty box still empty is taken as
                                // backspace. Focus then moves back one box, and that box clears
                                // itself in onFocusChanged. The return means onCodeChange is not
                                // called on this path.
                                if (index > 0) {
                                    // Box 0 has no previous box, so a backspace there does
                                    // nothing.
                                    focusRequesters[index - 1].requestFocus()
                                }
                                return@BasicTextField
                            }

                            fieldStates[index] =
                                text.copy(text = text.text.replace(" ", ""), selection = TextRange(text.text.length))
                            if (index < 5 && text.text.isNotEmpty()) {
                                // A character was typed - move focus to next item
                                focusRequesters[index + 1].requestFocus()
                            }

                            var code = ""
                            fieldStates.forEach {
                                // Empty boxes add nothing, so the code's length equals the number
                                // of filled boxes. Boxes "1", "2", "" and so on give "12".
                                code += it.text
                            }
                            onCodeChange(code)
                        },
                        modifier = Modifier
                            .width(fieldSize)
                            .height(fieldSize)
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    // Resetting to -1 makes the decoration boxes work out the
                                    // cursor position again on the next composition.
                                    cursorPos.value = -1
                                    // Gaining focus always clears the box, whether focus came from
                                    // a tap, forward typing or backspace, so the box starts empty
                                    // with the selection at 0.
                                    fieldStates[index] =
                                        fieldStates[index].copy(text = "", selection = TextRange(0))
                                } else if (fieldStates[index].text.isEmpty() && cursorPos.value < 0) {
                                    // An empty box losing focus sets the shared position to 0, but
                                    // only if nothing has set it yet.
                                    cursorPos.value = 0
                                }
                            },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = if (index == 5) ImeAction.Done else ImeAction.Next,
                        ),
                        singleLine = true,
                        textStyle = fieldTextStyle,
                        decorationBox = { innerTextField ->
                            if (cursorPos.value == -1) {
                                // The first decoration pass to see -1 claims the shared position.
                                // A box holding one digit leaves it at -1; any other box stores
                                // its selection start, which is 0 for a box that has just been
                                // cleared.
                                cursorPos.value =
                                    if (fieldStates[index].text.length == 1) -1 else fieldStates[index].selection.start
                            }
                            if (cursorPos.value >= 0 && cursorPos.value == fieldStates[index].text.length) {
                                // The cursor is drawn in each box whose text length equals the
                                // shared position. With position 0, that means an empty box.
                                val cursorColor = TextColors.primaryTextColor
                                // The transition is created inside the condition, so it exists
                                // only while this box shows the cursor.
                                val infiniteTransition =
                                    rememberInfiniteTransition("CursorInfiniteTransition")
                                // Animate a value so the cursor blinks
                                val alpha by infiniteTransition.animateFloat(
                                    initialValue = 1f,
                                    targetValue = 0f,
                                    animationSpec = InfiniteRepeatableSpec(
                                        animation = keyframes {
                                            // Each cycle lasts 1000 ms after a 200 ms delayMillis.
                                            // RepeatMode.Restart jumps back to the first frame
                                            // instead of reversing.
                                            durationMillis = 1000
                                            delayMillis = 200
                                            // The cursor is fully visible for the first 200 ms,
                                            // fades to transparent by 500 ms, and stays hidden
                                            // until 1000 ms.
                                            1f at 0
                                            1f at 200
                                            0f at 500
                                            0f at 1000
                                        },
                                        repeatMode = RepeatMode.Restart
                                    )
                                )
                                // The cursor is one unit shorter than the font size, with the sp
                                // number reused as dp. A 24 sp style would give a 23 dp line.
                                val lineHeight = (fieldTextStyle.fontSize.value - 1).dp
                                // Create the cursor
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .drawBehind {
                                            // Define the cursor's shape
                                            val lineWidthPx = 0f
                                            // A width of 0 gives the same x at both ends, so the
                                            // line is vertical through the centre. Its thickness
                                            // comes only from the 1 dp strokeWidth.
                                            val lineHeightPx = lineHeight.toPx()

                                            // Draw the cursor
                                            drawLine(
                                                color = cursorColor,
                                                start = Offset(
                                                    x = center.x - lineWidthPx / 2,
                                                    y = center.y - lineHeightPx / 2
                                                ),
                                                end = Offset(
                                                    x = center.x + lineWidthPx / 2,
                                                    y = center.y + lineHeightPx / 2
                                                ),
                                                strokeWidth = 1.dp.toPx(),
                                                alpha = alpha
                                            )
                                        }
                                )
                            }
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // The text field is composed after the cursor Box, so the digit
                                // draws over it, centred in the full box.
                                innerTextField()
                            }
                        }
                    )
                    // Dividers go only between boxes, so six boxes get five dividers.
                    if (index < 5) VerticalDivider(
                        modifier = Modifier.height(fieldSize).width(borderWidth),
                        color = colorBorder
                    )
                }
            }
        }

        if (isError) {
            // When no label is given, a generic invalid-code string is shown.
            Text(
                text = label ?: stringResource(R.string.txt3_mfachallenge_invalid_code),
                modifier = Modifier
                    .padding(
                        top = Dimens.paddingSmall
                    ),
                color = ErrorColors.content,
                style = Typography.caption,
            )
        }
    }
}

/**
 * Creates the view model for this challenge, reacts to its events, and hands its state and actions
 * to MfaContent.
 */
@Composable
fun MfaChallengeScreen(
    modifier: Modifier = Modifier,
    email: String,
    challengeId: String,
    authControllerConfig: AuthControllerConfig,
    onMfaComplete: () -> Unit
) {
    // Coroutines launched here belong to this composition and are cancelled when the screen leaves
    // it.
    val scope = rememberCoroutineScope()

    // handleError, showProgressDialog and dismissDialogs are called on this value.
    val context = LocalResources.current
    // The lambda is rebuilt only when email, challengeId or config change. Hilt passes it the
    // assisted factory, and it calls create with the arguments in the order challengeId, config,
    // email.
    val viewModelCreation = remember(email, challengeId, authControllerConfig) {
        { factory: MfaViewModel.Factory ->
            factory.create(challengeId, authControllerConfig, email)
        }
    }

    val viewModel = hiltViewModel<MfaViewModel, MfaViewModel.Factory>(creationCallback = viewModelCreation)
    // Keyed on Unit, the collector starts once when the screen enters composition and runs until
    // it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            when (it) {
                is MfaViewModel.UiEvent.MfaComplete -> onMfaComplete()

                is MfaViewModel.UiEvent.ShowError -> context.handleError(
                    onRetry = null, error = it.error
                )

                // These branches compare with equals against new ToggleLoader instances instead of
                // an is check. A ToggleLoader value matching neither branch goes to else.
                MfaViewModel.UiEvent.ToggleLoader(true) -> context.showProgressDialog()

                MfaViewModel.UiEvent.ToggleLoader(false) -> context.dismissDialogs()

                else -> Unit
            }
        }
    }
    // Reading value inside composition means each new state emission recomposes the screen.
    val state = viewModel.state.collectAsState().value

    // Each callback launches on the screen's scope, so the suspending view model calls run off the
    // click handler.
    MfaContent(
        modifier = modifier,
        state = state,
        onSubmitClicked = { scope.launch { viewModel.submitCode() } },
        onCodeUpdated = { scope.launch { viewModel.updateCode(it) } },
        onResendCodeClicked = { scope.launch { viewModel.resendCode() } })
}

@Composable
fun MfaContent(
    modifier: Modifier = Modifier,
    state: MfaViewModel.UiState,
    onSubmitClicked: () -> Unit,
    onCodeUpdated: (String) -> Unit,
    onResendCodeClicked: () -> Unit
) {
    // Padding is added after the caller's modifier, so it applies inside whatever size the caller
    // sets.
    Column(
        modifier = modifier.padding(Dimens.paddingLarge)
    ) {
        Icon(
            painter = painterResource(R.drawable.account_locked_icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = BrandColors.primary,
        )
        // weight(1f) gives this column all the height between the icon and the bottom row, and the
        // message and code field are centred in it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // Builds the fixed message, a space, the email in bold italic, and a closing period.
            val message = buildAnnotatedString {
                append(stringResource(R.string.txt3_mfachallenge_message))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)) {
                    append(state.email)
                }
                append(".")
            }
            Text(
                text = message,
                modifier = Modifier.padding(bottom = Dimens.paddingMedium),
                color = TextColors.primaryTextColor,
                style = Typography.Body.medium,
            )
            OtpInputField(
                isError = state.isError,
                label = state.errorMessage,
                onCodeChange = { onCodeUpdated(it) }
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While resending is blocked, the label is the timer text followed by the remaining
            // time in semibold; otherwise it is only the resend text.
            val btnText = if (state.canResendCode) {
                buildAnnotatedString {
                    append(stringResource(R.string.txt3_mfachallenge_resend))
                }
            } else {
                buildAnnotatedString {
                    append(stringResource(R.string.txt3_mfachallenge_resend_timer))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(state.timeLeft)
                    }
                }
            }
            Text(
                text = btnText,
                modifier = Modifier.clickable {
                    // The click handler stays attached in both states; this check makes taps
                    // during the countdown do nothing. The underline likewise appears only when
                    // resending is allowed.
                    if (state.canResendCode) onResendCodeClicked()
                },
                color = TextColors.linkTextColor,
                textDecoration = if (state.canResendCode) TextDecoration.Underline else null,
                style = Typography.Title.medium,
            )
            // The weighted spacer pushes the continue button to the end of the row.
            Spacer(Modifier.weight(1f))
            // The button's enabled flag and its background colour both follow isButtonEnabled, so
            // a disabled button looks and acts inactive.
            IconButton(
                onClick = { onSubmitClicked() },
                modifier = Modifier
                    .size(64.dp)
                    .background(
                        if (state.isButtonEnabled) BrandColors.primary else NeutralColors.disabled,
                        CircleShape
                    ),
                enabled = state.isButtonEnabled,
            ) { Text(text = stringResource(R.string.txt3_mfachallenge_continue)) }
        }
    }
}
