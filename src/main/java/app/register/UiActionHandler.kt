/*
 * Single-argument callback that dispatches on kind to many unrelated UI actions: launching
 * registration, placing a layout child, building action and conversation state, rebuilding text
 * cells, opening a web view, forwarding drag deltas, recording a measured placeable, wiring an
 * activity-result launcher and more. The captured and owner fields hold whatever each kind casts
 * them to, so the kind and the field types must match at construction or the cast throws. Most
 * kinds return Unit; kinds 2, 3, 4, 6, 9 and 10 return a built or delegated value.
 */
package app.register

import android.content.Context
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.account.ConsentWallModel
import app.activity.ResultLauncher
import app.checkout.ui2.ActionDispatcher
import app.driveup.ui.ActionBuilder
import app.driveup.ui.InboundStatus
import app.effects.DisposeAction
import app.field.FieldState
import home.viewmodel.HomeViewModel
import app.messagelog.MessageLogEntry
import app.messagelog.TextCellRenderingHolder
import textcell.TextCellRendering
import textcell.TextCellState
import app.utils.LifecycleOwnerHolder
import app.viewstate.ConversationState
import app.webview.WebViewRequest
import com.soldevex.common.ui.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

class UiActionHandler(
    val kind: Int,
    val captured: Any?,
    val owner: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val c = o as ConsentWallModel
                val l = RegisterSubmitCoroutine(owner as RegisterViewModel, c)
                (captured as CoroutineScope).launch { l(this) }
                return Unit
            }
            1 -> {
                val a = o as Placeable.PlacementScope
                // floatValue is in pixels: dividing by density and converting back through dp rounds it
                // to whole pixels, e.g. 30f at density 2 gives 15.dp and then 30 px.
                val x0 = a.roundToPx(((owner as androidx.compose.runtime.MutableFloatState).floatValue / a.density).dp)
                // The child sits at the left edge, shifted down by the rounded offset.
                with(a) { (captured as Placeable).place(0, x0) }
                return Unit
            }
            2 -> {
                val b = ActionBuilder.Builder()
                val label = captured as String
                // The label is set by copying the builder state. The colours come from the field
                // theme and the status is fixed to INBOUND_FAILED. The state is returned, not the
                // builder.
                b.state = b.state.copy(label = label)
                val e = owner as FieldState
                b.backgroundColor(e.theme.colors().primaryColor())
                b.textColor(e.theme.colors().onPrimaryColor())
                b.status(InboundStatus.INBOUND_FAILED)
                return b.state
            }
            3 -> {
                val b = o as ConversationState
                val d1 = captured as Context
                val string = d1.getString(2132085680)
                val string1 = d1.getString(2132085765)
                val c1 = ContextCompat.getColor(d1, 2131101358)
                val c2 = ContextCompat.getColor(d1, 2131101359)
                val c3 = ContextCompat.getColor(d1, 2131101357)
                // Two strings and three colours are read from the captured context and merged into
                // a copy of the incoming conversation state.
                return ConversationState.withResources(
                    b,
                    string,
                    string1,
                    (owner as ConversationScreenView).a.y.n,
                    c1,
                    c2,
                    c3,
                )
            }
            4 -> {
                val c = o as TextCellRendering
                val a = c.toBuilder()
                val d1 = captured as TextCellRenderingHolder
                val l = ActionDispatcher(3, owner as MessageLogEntry, d1)
                // An ActionDispatcher of kind 3 rewrites the cell state before the holder's three
                // click listeners are copied over. The rebuilt rendering therefore keeps the
                // holder's handlers rather than those of the incoming rendering.
                a.state = l.invoke(a.state) as TextCellState
                val b = d1.listeners.onActionButtonClicked
                a.onActionButtonClicked = b
                val c1 = d1.listeners.onPostbackButtonClicked
                a.onPostbackButtonClicked = c1
                val d2 = d1.listeners.onWebViewMenuItemClicked
                a.onWebViewMenuItemClicked = d2
                return TextCellRendering(a)
            }
            5 -> {
                val s = o as String
                val i = WebViewRequest(null)
                i.url = s
                val d1 = captured as Context
                // The web view is started before the booking state is reset, and both happen on
                // every call.
                d1.startActivity(WebViewActivity.WebViewIntents.createIntent(d1, i))
                (owner as HomeViewModel).resetBookingState()
                return Unit
            }
            6 -> {
                val i = o as androidx.compose.ui.text.TextLayoutResult
                return com.stripe.android.uicore.text.g(captured as androidx.compose.runtime.MutableState, owner as (androidx.compose.ui.text.TextLayoutResult) -> Unit, i)
            }
            7 -> {
                val a = (o as androidx.compose.foundation.gestures.DragEvent.b_2).a
                val e = owner as androidx.compose.foundation.gestures.DraggableNode
                val h = androidx.compose.ui.geometry.Offset.h(a, if (e.b0) -1.0f else 1.0f)
                val t0 = e.X
                // The packed offset holds x in the high 32 bits and y in the low 32 bits
                val intBits = java.lang.Float.intBitsToFloat((if (t0 == androidx.compose.foundation.gestures.Orientation.Vertical) h and 0xffffffffL else h shr 32).toInt())
                (captured as androidx.compose.foundation.gestures.DragScope).a(intBits)
                return Unit
            }
            8 -> {
                val w = o as Placeable?
                var i = 0
                val e: Int
                // A null placeable leaves both packed values at zero and is still stored as null.
                if (w != null) {
                    val e1: s0.G_2 = owner as s0.H_2
                    i = e1.c(w)
                    e = e1.e(w)
                } else {
                    e = 0
                }
                val a = h0.j.a(i, e)
                val j = h0.j(a)
                val d1 = captured as s0.E_2
                d1.g = j
                d1.e = w
                return Unit
            }
            9 -> {
                val registerForActivityResult = captured as LifecycleOwnerHolder
                registerForActivityResult.launcher = owner as ResultLauncher
                // The launcher is attached immediately, and a DisposeAction over the same holder
                // is returned as the result.
                return DisposeAction(1, registerForActivityResult)
            }
            10 -> {
                val map = o as Map<Any?, Any?>
                return w0.i0_2(captured as androidx.compose.runtime.saveable.SaveableStateRegistry, map, owner as androidx.compose.runtime.saveable.SaveableStateHolder)
            }
            else -> {
                val d1 = captured as yn.d_2
                val e = owner as yn.d_2.a_2
                // The owner call runs while holding the captured object's monitor, so it is
                // serialized with other code that locks that object.
                synchronized(d1) {
                    e.c()
                }
                return Unit
            }
        }
    }
}
