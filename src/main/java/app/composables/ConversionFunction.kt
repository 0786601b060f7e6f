/*
 * Acts as a one-argument function: selector 0 sets a semantics content description; other
 * selectors cast the argument to a nullable string and read Fp.a_2.a. Both return Unit.
 */
package app.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// One function object whose behaviour is picked by [selector].
class ConversionFunction(val selector: Int): (Any?) -> Any? {
	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p0: Any?): Any? {
		return when (selector) {
			0 -> {
				val receiver = p0 as SemanticsPropertyReceiver
				receiver.contentDescription = "Closest"
				Unit
			}
			else -> {
				p0 as String?
				Fp.a_2.a
				Unit
			}
		}
	}
}
