/*
 * Draws the decoration box for one code-entry field, with the supplied inner text field centered
 * and a tertiary-colored "0" placeholder. The placeholder appears only while the entry at
 * pageIndex is empty and fieldState holds a different index than pageIndex. Both values are
 * snapshot state read during composition, so typing or moving between fields redraws the box.
 */
package app.auth.mfa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.material3.Text
import app.searchparking.theme.ThemeColors

internal class MfaInputFieldContent(
    private val pageItems: SnapshotStateList<TextFieldValue>,
    private val pageIndex: Int,
    private val textStyle: TextStyle,
    private val fieldState: androidx.compose.runtime.IntState
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Placeholder digit while this field is empty and not focused
            if (pageItems[pageIndex].text.isEmpty() && fieldState.value != pageIndex) {
                Text(
                    text = "0",
                    color = ThemeColors.tertiaryBrandColor,
                    style = textStyle
                )
            }
            // Box draws its children in order, so the inner field comes after the placeholder and
            // sits on top of it.
            innerTextField()
        }
    }
}
