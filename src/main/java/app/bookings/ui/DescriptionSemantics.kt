/*
 * Sets accessibility text on a semantics receiver in one of three ways picked by kind.
 */
package app.bookings.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription

private class DescriptionSemantics(
	private val kind: Int,
	private val contentDescription: String,
	private val defaultDescription: String?,
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
		when (kind) {
			0 -> {
				// An empty contentDescription falls back to defaultDescription, and to an empty
				// string when that is null too.
				run { semanticsScope.contentDescription = contentDescription.takeIf { it.isNotEmpty() } ?: (defaultDescription ?: "") }
			}
			1 -> {
				semanticsScope.role = Role.Button
				semanticsScope.stateDescription = contentDescription
				// Kind 1 needs a non-null defaultDescription; a null one throws here.
				run { semanticsScope.contentDescription = defaultDescription!! }
			}
			else -> {
				// Other kinds join both with a comma; a null default appears as the word null.
				run { semanticsScope.contentDescription = "$contentDescription, $defaultDescription" }
			}
		}
	}
}
