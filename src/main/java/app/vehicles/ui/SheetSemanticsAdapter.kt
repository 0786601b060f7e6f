/*
 * Acts as one untyped Function1 whose behaviour is picked by kind when it is invoked. The caller
 * must pass the argument type that kind expects, or the cast throws ClassCastException.
 */
package app.vehicles.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityArgs
import com.stripe.android.financialconnections.lite.a
import androidx.compose.ui.semantics.contentDescription
class SheetSemanticsAdapter(
	private val context: Context,
	private val kind: Int
) : Function1<Any?, Any?> {
	// Kind 0 sets the semantics text; any other kind delegates to the Financial Connections lite activity.
	override fun invoke(p0: Any?): Any? {
		return when (this.kind) {
			0 -> {
				val semanticsScope = p0 as SemanticsPropertyReceiver
				// The description is read from a string resource through this context, so it
				// follows the context's current locale.
				val target2 = context.getString(2132085560)
				run { semanticsScope.contentDescription = target2 }
				Unit
			}
			else -> a(this.context, p0 as FinancialConnectionsSheetActivityArgs)
		}
	}
}
