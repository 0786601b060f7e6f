package app.consent.wall

import com.soldevex.jp.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.button.PrimaryButton

/**
 * The page of the finished consent wall: the heading and a single close action. The wall's
 * own pages are drawn by the ConsentPagerPage class; this overload takes the finished state's
 * arguments.
 */
@Composable
internal fun ConsentPagerPage(modifier: Modifier, onClose: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(R.string.consent_screen_heading))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.consent_wall_btn_default_confirmation),
            onClick = onClose,
        )
    }
}
