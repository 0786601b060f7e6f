/*
 * Draws the bottom action row: one primary button that fills the width, inset by the screen
 * padding.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.button.PrimaryButton
import app.searchparking.theme.Dimens

/** Bottom action row with one full-width primary button. */
@Composable
internal fun ButtonRow(
    onButtonClick: () -> Unit,
    buttonText: String,
) {
    // Only the text and click handler are passed, so this button is always enabled and never shows
    // loading.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.screenPadding),
        text = buttonText,
        onClick = onButtonClick,
    )
}
