/*
 * Draws a centered column with the error text above two actions. Both callbacks go straight to the
 * buttons' onClick, so the composable keeps no state, and what retry or close does is left to the
 * caller.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevex.jp.R

/**
 * Full-screen placeholder shown when a screen's content could not be loaded: the error message,
 * a retry button and a close button.
 */
@Composable
fun errorPlaceholder(
    onExitRequested: () -> Unit,
    onRetryRequested: () -> Unit,
) {
    // Fills the screen, pads by 24 dp, and centers the children on both axes, so the message stays
    // in the middle at any screen size.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.something_went_wrong))
        Button(onClick = onRetryRequested, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.try_again))
        }
        TextButton(onClick = onExitRequested) {
            Text(text = stringResource(R.string.close))
        }
    }
}
