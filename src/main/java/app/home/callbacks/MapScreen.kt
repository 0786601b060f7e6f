/*
 * Shows a dialog holding an OptionsPanel while an action card is present, and owns the two Boolean
 * states the panel reads and writes. responseState decides whether the dialog is shown, and the
 * panel's buttons clear it. actionState backs the panel's checkbox, and its value is passed to
 * whichever callback a button fires.
 */
package app.home.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.driveup2.DriveUpCardData

@Composable
fun BillingCodeScreen(
    onBillingSuccess: () -> Unit = {},
    onCopyClick: (Boolean) -> Unit,
    onActionClick: (Boolean) -> Unit,
    onResponseClick: (Boolean) -> Unit,
    actionIcon: DriveUpCardData?,
    showRequestsScore: Boolean,
) {
    val actionState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Starts true so the dialog shows on first composition; once a panel button sets it false, the
    // dialog stays hidden while this composable remains composed.
    val responseState: MutableState<Boolean> = remember { mutableStateOf(true) }
    val gap = dimensionResource(2131166164)
    val topPadding = dimensionResource(2131166162)

    if (responseState.value && actionIcon != null) {
        // onDismissRequest does nothing, so a back press leaves responseState true and the dialog
        // stays; only the panel buttons close it.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(0.92f),
                shape = RoundedCornerShape(8),
                color = Color.Transparent,
            ) {
                OptionsPanel(
                    onClick = onBillingSuccess,
                    gap = gap,
                    icon = actionIcon,
                    topPadding = topPadding,
                    showExtra = showRequestsScore,
                    onFirstToggle = onActionClick,
                    onSecondToggle = onCopyClick,
                    firstState = responseState,
                    secondState = actionState,
                )()
            }
        }
    }
}
