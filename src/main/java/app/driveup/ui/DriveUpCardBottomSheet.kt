/*
 * Shows one drive-up card in a modal bottom sheet and passes taps and the opt-out choice back to
 * the caller, which keeps the lasting state. The card shows the address and, when there is one,
 * the distance. A tap hands the whole card data to onCardClicked. The opt-out check box appears
 * only when showOptOut is true, and each change is passed straight to onOptOutChanged. Closing the
 * sheet is left to onDismissRequest.
 */
package app.driveup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driveup2.DriveUpCardData

/**
 * Bottom sheet with one drive-up card (address and distance); tapping the card reports it. From
 * the caller's chosen showing on, a check box lets the user opt out of the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriveUpCardBottomSheet(
    onDismissRequest: () -> Unit,
    onCardClicked: (DriveUpCardData) -> Unit,
    onOptOutChanged: (Boolean) -> Unit,
    data: DriveUpCardData,
    showOptOut: Boolean,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Card(Modifier.fillMaxWidth().clickable { onCardClicked(data) }) {
                Column(Modifier.padding(16.dp)) {
                    Text(data.address, style = MaterialTheme.typography.titleMedium)
                    // A null distance leaves the line out instead of showing an empty text.
                    data.distanceString?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                }
            }
            if (showOptOut) {
                // The tick is remembered only while this part stays in composition and starts
                // false, whatever the caller stored before.
                var optedOut by remember { mutableStateOf(false) }
                Row {
                    Checkbox(checked = optedOut, onCheckedChange = {
                        optedOut = it
                        onOptOutChanged(it)
                    })
                }
            }
        }
    }
}
