package app.bookings.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class FieldSemanticsDescriptor(
	private val kind: Int,
	private val primaryText: String,
	private val secondaryText: String,
) : (SemanticsPropertyReceiver) -> Unit {
	/**
	 * Both kinds set the same three properties. They only swap which of the two texts goes to i
	 * and which goes to d.
	 */
	override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
		when (kind) {
			0 -> {
				Q1.D_2.i(semanticsScope, primaryText)
				run { semanticsScope.contentDescription = secondaryText }
				Q1.D_2.g(semanticsScope, 0)
			}
			else -> {
				run { semanticsScope.contentDescription = primaryText }
				Q1.D_2.i(semanticsScope, secondaryText)
				Q1.D_2.g(semanticsScope, 0)
			}
		}
	}
}
