/*
 * Draws the reset-password screen from the view model's state and sends user input back to it. A
 * one-time effect started on first composition handles the event stream. A confirm dialog is shown
 * whenever the state holds success dialog data. The phone variant of that dialog bolds the entered
 * value inside its message, while the email variant shows plain text. The reset button stays
 * disabled until the input passes the email or phone check.
 */
package app.resetpass.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.bookings.ui.LabeledPhoneTextField
import app.callbacks.SwitchFunction0
import app.cardscan.PhoneNumberValidator
import app.card.showConfirmDialog
import app.chart.BookingFragmentAction
import app.chart.LazyProvider
import app.compose.button.OutlinedTextButton
import app.header.TitleTopBar
import app.login.LoginViewModelRef
import app.navigation.bridge.DispatchingAction
import app.registration.screen.LocalResources
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors

@Composable
public fun ResetPasswordScreen(
  modifier: Modifier = Modifier,
  onNavigationBack: () -> Unit,
  showEmailApp: () -> Unit,
  navigateToHomeScreen: () -> Unit,
) {
  // Hilt scopes the view model to the nearest ViewModelStoreOwner, so recompositions get the same
  // instance and its state survives them.
  val resetPasswordViewModel = hiltViewModel<ResetPasswordViewModel>()
  val errorDialogController = LocalResources.current
  // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
  // reads below.
  val resetPasswordState by resetPasswordViewModel.state.collectAsStateWithLifecycle()
  // Keyed on Unit, this runs once when the screen enters composition, is not restarted by
  // recomposition, and is cancelled when the screen leaves composition.
  LaunchedEffect(Unit) {
    ResetPasswordEffect(resetPasswordViewModel, errorDialogController, showEmailApp,
        navigateToHomeScreen)
  }

  // The dialog is in composition only while successDialogData is non-null, so clearing that field
  // in the view model removes it.
  resetPasswordState.successDialogData?.let { successDialogData ->
    if (successDialogData.isEmail) {
      showConfirmDialog(stringResource(R.string.reset_password_email_dialog_title),
          stringResource(R.string.reset_password_email_dialog_message),
          null, stringResource(R.string.reset_password_email_dialog_positive),
          stringResource(R.string.reset_password_email_dialog_negative), LazyProvider(1, resetPasswordViewModel)::invoke,
          BookingFragmentAction(1, resetPasswordViewModel))
    } else {
      val userName = stringResource(R.string.reset_password_phone_dialog_message,
          successDialogData.emailOrPhoneNumber)
      val buildString = buildAnnotatedString {
        append(userName)
        // Emphasise the email or phone number inside the message
        val startIndex = userName.indexOf(successDialogData.emailOrPhoneNumber)
        // indexOf finds only the first occurrence, and if a translation leaves the value out it
        // returns -1 and the message stays unstyled. For "We sent a code to 555123" with value
        // "555123", the bold span covers indices 18 to 24.
        if (startIndex != -1) {
          val fontStyle = SpanStyle(fontWeight = FontWeight.Bold)
          addStyle(fontStyle, startIndex,
              startIndex + successDialogData.emailOrPhoneNumber.length)
        }
      }
      showConfirmDialog(stringResource(R.string.reset_password_phone_dialog_title), null,
          buildString,
          stringResource(R.string.reset_password_phone_dialog_positive),
          stringResource(R.string.reset_password_phone_dialog_negative),
          SwitchFunction0(2, resetPasswordViewModel)::invoke, DispatchingAction(1, resetPasswordViewModel)::invoke)
    }
  }

  // The background is applied before systemBarsPadding, so it fills the area behind the system
  // bars while the content is inset from them.
  Column(modifier = modifier.background(SemanticColors.onBackgroundColor, RectangleShape).systemBarsPadding()
      .fillMaxSize(),
      verticalArrangement = Arrangement.Top, horizontalAlignment =
      Alignment.Start) {
    TitleTopBar(stringResource(R.string.reset_password),
        onNavigationBack)
    val resetPasswordEdgePadding = Dimens.defaultPadding
    // The field displays state.emailOrPhoneNumber, so typed text appears only after the change
    // listener stores it in the view model's state.
    LabeledPhoneTextField(modifier = modifier.padding(resetPasswordEdgePadding),
        onValueChangedListener = LoginViewModelRef(1, resetPasswordViewModel,
            ResetPasswordViewModel::class.java, "onUsernameValueChanged",
            "onUsernameValueChanged(Ljava/lang/String;)V", 0, 1),
        textFieldValue = resetPasswordState.emailOrPhoneNumber,
        label = stringResource(R.string.email_or_phone_number),
        placeholder = stringResource(R.string.email_or_phone_number),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text))
    // Taking all spare height in the full-size column, this spacer pushes the button to the bottom
    // edge.
    Spacer(modifier = Modifier.weight(1.0f))
    val phoneNumberOrEmailEntered =
        PhoneNumberValidator.isEmail(resetPasswordState.emailOrPhoneNumber) || PhoneNumberValidator.isPhoneNumber(
            resetPasswordState.emailOrPhoneNumber)
    OutlinedTextButton(modifier = modifier.fillMaxWidth().padding(resetPasswordEdgePadding),
        enabled = phoneNumberOrEmailEntered, text = stringResource(R.string.reset_password),
        onClickButtonListener = DispatchAction(0, resetPasswordViewModel))
  }
}
