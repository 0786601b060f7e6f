/*
 * Gives the add-vehicle button a spoken description through Modifier.semantics, because its icon
 * sets no description.
 */
package app.booking2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object VehicleAddSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Add a new vehicle"
    }
}
