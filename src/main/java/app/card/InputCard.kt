package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.bookings.ui.LabeledPhoneTextField
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * Card content with a length-limited input field and a row of buttons.
 * @param title Title shown above the input.
 * @param maxLength Maximum length for the input. Input is limited to [maxLength].
 * @param placeholder Placeholder text for the input field.
 * @param inputState The current value of the input field.
 * @param actionText Optional text for the action button. If null, the button is not displayed.
 * @param onActionClick Callback invoked when the action button is clicked.
 * @param onValueChange Callback invoked with the current input when the second button is clicked.
 * @param clearText Text of the second button.
 */
@Composable
fun ColumnScope.InputCard(
    title: String,
    maxLength: Int,
    placeholder: String,
    inputState: MutableState<String>,
    actionText: String?,
    onActionClick: () -> Unit,
    onValueChange: (String) -> Unit,
    clearText: String
) {
    // Title, counter and field share padding on three sides. The button row below supplies the
    // bottom spacing.
    Column(
        modifier = Modifier.padding(
            start = Dimens.paddingLarge,
            top = Dimens.paddingLarge,
            end = Dimens.paddingLarge
        ),
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = SemanticColors.onSurfaceColor,
            style = Typography.titleTextStyle,
            textAlign = TextAlign.Left
        )
        // Character counter: current length and maximum length.
        Text(
            text = stringResource(2132083411, inputState.value.length, maxLength),
            modifier = Modifier,
            color = SemanticColors.onSurfaceColor,
            style = Typography.titleEmphasisStyle
        )
        // The handler is remembered per maxLength, so recomposition reuses it. A new maxLength
        // builds a new handler with the new limit.
        LabeledPhoneTextField(
            modifier = Modifier.padding(top = Dimens.paddingMedium).fillMaxWidth(),
            value = inputState.value,
            onValueChange = remember(maxLength) { ValueHandler(maxLength, inputState) },
            label = placeholder,
            placeholder = placeholder,
        )
    }
    // align(Alignment.End) needs the ColumnScope receiver, which is why InputCard extends
    // ColumnScope. It puts the buttons at the end of the enclosing column.
    Row(
        modifier = Modifier
            .padding(top = Dimens.paddingSmall, end = Dimens.paddingSmall, bottom = Dimens.paddingXSmall)
            .align(Alignment.End)
    ) {
        // The action button appears only for non-null actionText, and then it comes before the
        // second button.
        if (actionText != null) {
            Button(
                onClick = { onActionClick() },
                modifier = Modifier,
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primaryBrandColor)
            ) {
                PrimaryButtonLabel(actionText)
            }
        }
        // This hands the current input to onValueChange. Nothing here changes inputState.
        Button(
            onClick = { onValueChange(inputState.value) },
            modifier = Modifier,
            shape = RoundedCornerShape(0),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primaryBrandColor)
        ) {
            SecondaryButtonLabel(clearText)
        }
    }
}
