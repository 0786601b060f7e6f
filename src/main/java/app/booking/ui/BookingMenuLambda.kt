/*
 * Groups six one-argument callbacks chosen by kind. Kind 0 labels a sheet button and attaches
 * GuardedBookingAction kind 0, and kind 1 fills a text-field context menu. Kind 2 places a child
 * at a scroll-driven offset, and kinds 3 and 4 forward to Stripe payment helpers. Any other kind
 * turns a list of barriers into sheet buttons. The context menu is decided from the editor's
 * selection, focus, password mode and clipboard at the moment it is built.
 */
package app.booking.ui

import android.content.Context
import android.os.Build
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.activityresult.BarrierItemAction
import app.callbacks.ClipboardAction
import app.callbacks.LambdaDispatcher2
import app.callbacks.SwitchedFunction0
import app.dialog5.SheetDialog
import fg.Barrier
import app.routing.DispatchLambda
import app.tasks2.ComposableLambdaThree
import app.ui.components.StyleSet
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui.dispatch.OpenBarrierViewModel
import clipboard.ClipboardContent
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.confirmation.intent.ConfirmationTokenConfirmationInterceptor
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import androidx.compose.foundation.contextmenu.ContextMenuScope
import contextmenu.entries.MenuEntry
import contextmenu.entries.MenuSeparator
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import input.PasswordMode
import text.TimeConstants
import textfield.CopyAction
import textfield.CutAction
import textfield.PasteAction
import textfield.TextEditingState
import kotlin.math.roundToInt

class BookingMenuLambda(
    val context: Any?,
    val scope: Any?,
    val argument: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val button = o as SheetDialog.SheetBuilder.SheetButton
                button.textRes = 2132083387
                val bookingScope = scope as DriverBookingDetailsViewModel
                val booking = argument as Booking
                val controller = context as BookingController
                // Clicking runs GuardedBookingAction kind 0, which logs an event and sends a
                // CancelBooking command for this booking through the view model.
                button.onClick = GuardedBookingAction(controller, bookingScope, booking, 0)
                return Unit
            }
            1 -> {
                val menu = o as ContextMenuScope
                val items = menu.items
                val dividerItem = MenuSeparator.instance
                // The same separator instance is added first and last, so the entries sit between
                // two dividers, and both dividers are added even when no entry is shown.
                items.add(dividerItem)

                val cutAction = ClipboardAction.Cut
                val editor = context as TextEditingState
                // Cut needs a non-empty selection, focus and a non-password mode. A focused plain
                // field with characters 2 to 5 selected shows it, while a caret collapsed at 5
                // hides it.
                val cutShow = !TimeConstants.isCollapsed(editor.current().selection) && editor.isFocused.value as Boolean && editor.mode !is PasswordMode
                // The task, click wrapper and resources are built for every entry even when it is
                // hidden; only the add depends on the show flag.
                val cutTask = CutAction(editor, null)
                val cutScope = scope as CoroutineScope
                // Each entry's click runs its task through ComposableLambdaThree on the captured
                // coroutine scope, wrapped in MultiActionLambda kind 5.
                val cutBlock = ComposableLambdaThree(cutScope, cutTask)
                val ctx = argument as Context
                val cutResources = ctx.resources
                val cutClickAction = MultiActionLambda(5, cutBlock, null)
                if (cutShow) {
                    items.add(
                        MenuEntry(
                            cutAction.key,
                            cutAction.resolveString(cutResources),
                            cutAction.drawableId,
                            cutClickAction,
                        ),
                    )
                }

                val copyAction = ClipboardAction.Copy
                // Copy has the same selection and password rules as Cut but does not require
                // focus.
                val copyShow = !TimeConstants.isCollapsed(editor.current().selection) && editor.mode !is PasswordMode
                val copyBlock = ComposableLambdaThree(cutScope, CopyAction(editor, null))
                val copyResources = ctx.resources
                val copyClickAction = MultiActionLambda(5, copyBlock, null)
                if (copyShow) {
                    items.add(
                        MenuEntry(
                            copyAction.key,
                            copyAction.resolveString(copyResources),
                            copyAction.drawableId,
                            copyClickAction,
                        ),
                    )
                }

                // Unlike Cut and Copy, Paste ignores the selection and password mode. A null
                // clipboard value makes the comparison with true fail, so the entry is hidden.
                val pasteAction = ClipboardAction.Paste
                // Paste is offered only while focused and when the clipboard holds text
                val pasteShow =
                    (editor.isFocused.value as Boolean) &&
                        (editor.clipboard.value as ClipboardContent?)
                            ?.let { it.clipData.description.hasMimeType("text/*") } == true
                val pasteBlock = ComposableLambdaThree(cutScope, PasteAction(editor, null))
                val pasteResources = ctx.resources
                val pasteClickAction = MultiActionLambda(5, pasteBlock, null)
                if (pasteShow) {
                    items.add(
                        MenuEntry(
                            pasteAction.key,
                            pasteAction.resolveString(pasteResources),
                            pasteAction.drawableId,
                            pasteClickAction,
                        ),
                    )
                }

                val selectAllAction = ClipboardAction.SelectAll
                // Select All shows whenever the selection ends before the end of the text,
                // regardless of focus. For text of length 10, a selection ending at 7 shows it and
                // one ending at 10 hides it.
                val selectAllShow =
                    TimeConstants.end(editor.current().selection) != editor.current().annotatedText.text.length
                val selectAllDispatcher = LambdaDispatcher2(6, editor)
                val selectAllBlock = DispatchLambda(8, editor)
                val selectAllResources = ctx.resources
                // This is the only entry whose click wrapper gets a second action: DispatchLambda
                // kind 8 and LambdaDispatcher2 kind 6, both over the editor.
                val selectAllClickAction =
                    MultiActionLambda(5, selectAllBlock, selectAllDispatcher)
                if (selectAllShow) {
                    items.add(
                        MenuEntry(
                            selectAllAction.key,
                            selectAllAction.resolveString(selectAllResources),
                            selectAllAction.drawableId,
                            selectAllClickAction,
                        ),
                    )
                }

                // The autofill entry is considered only on API 26 and later, the level where the
                // platform autofill framework was introduced.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofillAction = ClipboardAction.Autofill
                    // Autofill uses the opposite selection rule from Cut and Copy: the field must
                    // be focused with a collapsed caret.
                    val autofillShow =
                        (editor.isFocused.value as Boolean) &&
                            TimeConstants.isCollapsed(editor.current().selection)
                    val autofillBlock = SwitchedFunction0(5, editor)
                    val autofillResources = ctx.resources
                    val autofillClickAction =
                        MultiActionLambda(5, autofillBlock, null)
                    if (autofillShow) {
                        items.add(
                            MenuEntry(
                                autofillAction.key,
                                autofillAction.resolveString(autofillResources),
                                autofillAction.drawableId,
                                autofillClickAction,
                            ),
                        )
                    }
                }
                items.add(dividerItem)
                return Unit
            }
            2 -> {
                val scope2 = o as Placeable.PlacementScope
                val p0 = (context as MeasureScope).p0()
                val style = scope as StyleSet

                // When p0() is true, the offset is the anchor position of the scroll's target
                // value. Otherwise it is the current offset, which requireOffset demands be
                // already known.
                val tp = if (p0) {
                    style.scroll.anchors().positionOf(style.scroll.targetValue.value)
                } else {
                    style.scroll.requireOffset()
                }

                val orientation = style.orientation
                // Only the axis matching the orientation gets the offset. With an offset of 12.6,
                // horizontal places the child at (13, 0) and vertical at (0, 13), since roundToInt
                // rounds to the nearest integer.
                val f = if (orientation == Orientation.Horizontal) tp else 0f
                val f2 = if (orientation != Orientation.Vertical) 0f else tp
                val x = f.roundToInt()
                val y = f2.roundToInt()
                Placeable.PlacementScope.v(scope2, argument as Placeable, x, y)
                return Unit
            }
            3 -> {
                val interceptor = argument as ConfirmationTokenConfirmationInterceptor
                val factory = o as ConfirmStripeIntentParamsFactory
                // Here the fields named context and scope are used as the two String arguments,
                // with the incoming factory passed last.
                return ConfirmationTokenConfirmationInterceptor.a(context as String, scope as String, interceptor, factory)
            }
            4 -> {
                val interactor = argument as BankFormInteractor
                val s = o as String
                // The incoming string goes last, after the captured view model, payment method
                // metadata and interactor, and the call's result is returned.
                return DefaultAddPaymentMethodInteractor.Companion.a(context as BaseSheetViewModel, scope as PaymentMethodMetadata, interactor, s)
            }
            else -> {
                val builder = o as SheetDialog.SheetBuilder
                // The title is set from a fixed resource, then buttons are added in list order. An
                // empty barrier list leaves a titled sheet with no buttons.
                builder.titleRes = 2132083468
                for (barrier in context as List<Barrier>) {
                    // Each button is a BarrierItemAction kind 4 bound to its own barrier and to
                    // the shared view model and booking.
                    builder.addButton(
                        BarrierItemAction(
                            barrier,
                            scope as OpenBarrierViewModel,
                            argument as Booking,
                            4,
                        ),
                    )
                }
                return Unit
            }
        }
    }
}
