/*
 * Produces the sheet's column body as a composable lambda instead of composing it directly, so
 * ModalBottomSheet can invoke it inside its own ColumnScope. The controls are stacked top to
 * bottom with fixed spacers between them. Each click is forwarded unchanged to the callbacks
 * captured when the lambda was created, and the legal caption at the end is delegated to
 * termsAndPrivacyText.
 */
package auth.sociallogin

import com.soldevex.jp.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.button.ButtonComponents
import app.compose.button.OutlinedTextButton
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

// Builds the sheet body: Google sign-in, description, login/register buttons and the legal links.
internal fun SocialLoginSheetContent(
    onGoogleSignIn: () -> Unit,
    onTermsClick: (() -> Unit)?,
    onPrivacyClick: (() -> Unit)?,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.contentSpacing,
                end = Dimens.contentSpacing,
                top = 0.dp,
                bottom = Dimens.bottomPadding,
            ),
    ) {
        // This is the full-width Google button. The two positional arguments after style fill the
        // next parameters of IconTextButton in order, so their meaning depends on that signature.
        ButtonComponents.IconTextButton(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_social_google),
            text = stringResource(id = R.string.continue_with_google),
            style = Typography.buttonLabel.copy(fontWeight = FontWeight.Medium, fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace),
            0.dp,
            true,
            onClick = onGoogleSignIn,
        )

        Spacer(
            modifier = Modifier.height(Dimens.contentSpacing),
        )

        // This is static description text and takes no callbacks, unlike the clickable legal
        // caption below.
        Text(
            text = stringResource(id = R.string.terms_and_privacy_text),
            modifier = Modifier
                .fillMaxWidth(),
            color = ThemeColors.bodyTextColor,
            textAlign = TextAlign.Center,
            style = Typography.bodyText,
        )

        Spacer(
            modifier = Modifier.height(Dimens.contentSpacing),
        )

        // Equal weights split the row's width evenly between the two buttons after the
        // buttonSpacing gap is subtracted; for example, a 300dp row with a 12dp gap gives each
        // button 144dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
        ) {
            OutlinedTextButton(
                modifier = Modifier.weight(1f),
                enabled = true,
                text = stringResource(id = R.string.login),
                onClick = onLoginClick,
            )

            ButtonComponents.TextButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.register),
                enabled = true,
                onClick = onRegisterClick,
            )
        }

        // The nullable callbacks are passed through, so the caption still renders its links when a
        // handler is absent.
        termsAndPrivacyText(onTermsClick, onPrivacyClick)
    }
}
