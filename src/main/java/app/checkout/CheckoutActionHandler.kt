/*
 * Implements one two-argument callback whose behaviour is chosen by kind, with target and owner as
 * captured objects that each branch casts to its own types. Kind 0 applies a selection change to
 * an item list and the screen's view model. Kind 1 forwards a camera move and records the first
 * coordinate. Kind 2 confirms a stored submission when a dialog button is pressed. Kind 3 launches
 * a session-end update job. Any other kind appends a coroutine context element to an array.
 */
package app.checkout

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import app.checkout3.PoeCheckoutViewModel
import app.precheckout.PreCheckoutViewModel
import app.ui.components.MapCameraCallback
import checkout.SessionEndUpdateJob
import checkout.model2.VehicleAndPaymentItem
import checkout.model2.selectItem
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import payment.Tariff

// kind selects which of the handled callbacks this instance performs
class CheckoutActionHandler(
    val kind: Int,
    val target: Any?,
    val owner: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts its arguments without checks, so kind, target and owner must match the
     * caller's types or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val selected = p1 as Boolean
                val item = p2 as VehicleAndPaymentItem
                (target as List<VehicleAndPaymentItem>).selectItem(selected, item)
                val screen = owner as PreBookCheckoutScreen
                if (selected) {
                    screen.viewModel.onItemSelected(itemId = item.id)
                } else {
                    // On deselection the summary is copied with selectedItemId cleared; a null
                    // summary stays null.
                    val checkoutModel = screen.viewModel.checkoutSummary
                    val value = checkoutModel.value
                    checkoutModel.value = value?.copy(selectedItemId = null)
                }
                screen.refresh()
                return Unit
            }
            1 -> {
                val first = p1 as Float
                val second = p2 as Float
                (target as MapCameraCallback).onMove(first, second)
                (owner as Ref.FloatRef).element = first
                return Unit
            }
            2 -> {
                // The dialog and button index are only cast, and neither is read afterwards.
                p1 as DialogInterface
                p2 as Int
                (target as PoeCheckoutViewModel).confirmSubmission(owner as NormalCheckoutSubmission)
                return Unit
            }
            3 -> {
                val tariff = p1 as Tariff
                val number = p2 as Int?
                val job = SessionEndUpdateJob(owner as PreCheckoutViewModel, tariff, number, null)
                (target as CoroutineScope).launch(block = job as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                val counter = owner as Ref.IntRef
                // Post-increment writes at the current slot and then advances the counter; for
                // example, a counter of 0 fills slot 0 and leaves 1. The array must have room, or
                // an index error is thrown.
                val index = counter.element++
                (target as Array<CoroutineContext?>)[index] = element
                return Unit
            }
        }
    }
}
