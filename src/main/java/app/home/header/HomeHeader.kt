package app.home.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevex.jp.R

/**
 * The home header: the two ways to park (drive up now, or reserve). It fades out as the content
 * scrolls over it (collapseFraction 0 = shown, 1 = collapsed); choosing a mode re-expands it.
 */
@Composable
fun HomeHeader(
    modifier: Modifier,
    collapseFraction: Float,
    enabled: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onModeSelected: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().alpha(1f - collapseFraction).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Button(
            onClick = { onExpandedChange(true); onModeSelected(true) },
            enabled = enabled,
            modifier = Modifier.weight(1f),
        ) { Text(stringResource(R.string.drive_up_search)) }
        OutlinedButton(
            onClick = { onExpandedChange(true); onModeSelected(false) },
            enabled = enabled,
            modifier = Modifier.weight(1f),
        ) { Text(stringResource(R.string.reserve_button_text)) }
    }
}
