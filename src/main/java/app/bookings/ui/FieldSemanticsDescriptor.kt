/*
 * Marks a node as a button and fills in its accessibility text. Kind 0 uses primaryText as the
 * state description and secondaryText as the content description; any other kind swaps the two.
 */
package app.bookings.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription

internal class FieldSemanticsDescriptor(
	private val kind: Int,
	private val primaryText: String,
	private val secondaryText: String,
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
		// Only 0 is special-cased; every other value takes the swapped order.
		when (kind) {
			0 -> {
				semanticsScope.stateDescription = primaryText
				run { semanticsScope.contentDescription = secondaryText }
				semanticsScope.role = Role.Button
			}
			else -> {
				run { semanticsScope.contentDescription = primaryText }
				semanticsScope.stateDescription = secondaryText
				semanticsScope.role = Role.Button
			}
		}
	}
}
