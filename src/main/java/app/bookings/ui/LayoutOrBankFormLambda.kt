/*
 * A three-argument function object with two uses chosen by kind. Kind 0 is a layout measure block
 * that measures the single child under the incoming constraints; receiver must then be a
 * MutableFloatState. Any other kind forwards a bank form screen state, billing details and a
 * save-for-future flag to receiver as a USBankAccountFormViewModel, and returns that call's
 * result.
 */
package app.bookings.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.register.UiActionHandler
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel

internal class LayoutOrBankFormLambda(
	private val kind: Int,
	private val receiver: Any,
) : (Any?, Any?, Any?) -> Any? {
	/**
	 * Arguments arrive untyped and are cast per branch, so a wrong kind or argument order fails
	 * with ClassCastException.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			0 -> {
				val measureScope = p1 as MeasureScope
				val measurable = p2 as Measurable
				val constraints = p3 as Constraints
				val measured = measurable.measure(constraints)
				// Reports exactly the child's measured size; placement goes to UiActionHandler,
				// and receiver must be a MutableFloatState.
				return measureScope.layout(
					measured.width,
					measured.height,
					placementBlock = UiActionHandler(1, measured, receiver as androidx.compose.runtime.MutableFloatState)
				)
			}
			else -> {
				val screenState = p1 as BankFormScreenState
				val billingDetails = p2 as PaymentMethod.BillingDetails
				val saveForFuture = p3 as Boolean
				return USBankAccountFormViewModel.g0(
					receiver as USBankAccountFormViewModel,
					screenState,
					billingDetails,
					saveForFuture
				)
			}
		}
	}
}
