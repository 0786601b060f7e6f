package app.compose.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What a [LoadingButton] shows: tappable, greyed out, or a progress spinner in place of its text. */
enum class LoadingButtonState { ENABLED, DISABLED, LOADING }

/** A full button that can show progress: it takes taps only while [state] is ENABLED. */
@Composable
fun LoadingButton(
    modifier: Modifier = Modifier,
    state: LoadingButtonState,
    text: String,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        enabled = state == LoadingButtonState.ENABLED,
        onClick = onClick,
    ) {
        if (state == LoadingButtonState.LOADING) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}
