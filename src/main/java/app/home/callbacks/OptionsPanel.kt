/*
 * Renders the options dialog's content: a title, a card row built from the given DriveUpCardData,
 * a subtitle, two side-by-side buttons and, when showExtra is set, a checkbox with a hint. Both
 * Boolean states belong to the caller and are only written here. Each button clears firstState and
 * then passes the checkbox value held in secondState to its own callback.
 */
package app.home.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.soldevex.R
import app.driveup2.DriveUpCardData
import app.driveup2.RowWithIconAndLabels
import typography.AppTextStyles

class OptionsPanel(
    private val onClick: () -> Unit,
    private val gap: Dp,
    private val icon: DriveUpCardData,
    private val topPadding: Dp,
    private val showExtra: Boolean,
    private val onFirstToggle: (Boolean) -> Unit,
    private val onSecondToggle: (Boolean) -> Unit,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
) {
    /**
     * As an operator, invoke lets a caller write OptionsPanel(...)() inside composable content,
     * which builds a new instance on each recomposition.
     */
    @Composable
    operator fun invoke() {
        // Runs once when the panel enters the composition
        LaunchedEffect(Unit) {
            // Fires as a side effect once the panel is shown, not on a tap. The Unit key stops
            // recomposition from firing it again, even when a new OptionsPanel instance is built
            // at the same call site.
            onClick()
        }
        Column(
            modifier = Modifier
                .background(color = colorResource(id = android.R.color.white))
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The padding sits inside the white column, so the background reaches the edges of the
            // dialog surface.
            Column(modifier = Modifier.padding(all = gap)) {
                Text(
                    text = stringResource(R.string.map_options_title),
                    style = AppTextStyles.bodyStyle,
                )
                RowWithIconAndLabels.showIconRow(
                    modifier = Modifier.padding(top = gap),
                    data = icon,
                    painter = painterResource(R.drawable.ic_add),
                    false,
                    false,
                )
                Text(
                    text = stringResource(R.string.map_options_subtitle),
                    modifier = Modifier.padding(top = topPadding),
                    style = AppTextStyles.bodyStyle,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = topPadding),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // firstState is cleared first, which makes the caller drop the dialog on its
                    // next recomposition. onFirstToggle then gets the current checkbox value, for
                    // example false unless the user ticked the box.
                    PrimaryButton(
                        modifier = Modifier.weight(1f),
                        height = 40.dp,
                        text = stringResource(R.string.map_options_action_first),
                        cornerRadius = 8.dp,
                        onClick = {
                            firstState.value = false
                            onFirstToggle(secondState.value)
                        },
                    )
                    // Same steps as the primary button, but the value is reported through
                    // onSecondToggle; either button closes the dialog.
                    SecondaryButton(
                        modifier = Modifier.weight(1f),
                        height = 40.dp,
                        text = stringResource(R.string.map_options_action_second),
                        cornerRadius = 8.dp,
                        onClick = {
                            firstState.value = false
                            onSecondToggle(secondState.value)
                        },
                    )
                }
                // When showExtra is false the checkbox is absent, and secondState keeps the value
                // the caller gave it. That is false under BillingCodeScreen's initial state, so
                // both callbacks receive false.
                if (showExtra) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = topPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Drops the minimum touch-target size around the checkbox
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                            // Writes straight into the caller-owned secondState; nothing is
                            // reported until a button is pressed.
                            Checkbox(
                                checked = secondState.value,
                                onCheckedChange = { secondState.value = it },
                            )
                        }
                        // The hint sits 8 dp right of the checkbox, and the explicit 12.sp font
                        // size overrides the size from captionStyle.
                        Text(
                            text = stringResource(R.string.map_options_hint),
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 12.sp,
                            style = AppTextStyles.captionStyle,
                        )
                    }
                }
            }
        }
    }
}
