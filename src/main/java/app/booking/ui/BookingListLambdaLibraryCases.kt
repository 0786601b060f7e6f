// Cases of the R8-merged BookingListLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.activityresult.IfDefinedFunction1
import app.callbacks.MultiCaseFunction1
import app.dialog5.SheetDialog
import app.messaging5.ListItem
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.vehicles.ui.VehicleSelectedEffect
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import quickreply.QuickReplyRendering
import quickreply.QuickReplyState
import replies.ReplyRenderer
import scrolllayout.ScrollLayoutState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
            /**
             * Case 0 sets up a sheet button. It gets a fixed text resource, and its click runs a
             * BookingRequestAction of case 0, which holds the controller and both view models in
             * that order.
             */
            0 -> {
                val button = o as SheetDialog.SheetBuilder.SheetButton
                button.textRes = 2132083389
                val bookingNavigator = second as DriverBookingDetailsViewModel
                val otherNavigator = third as DriverBookingDetailsViewModel
                val controller = first as BookingController
                button.onClick = BookingRequestAction(controller, bookingNavigator, otherNavigator, 0)
                return Unit
            }
            /**
             * Case 1 copies a quick-reply rendering's action and state into a new builder. It then
             * replaces both: the state goes through a MultiCaseFunction1 of case 2, which holds
             * the buttons item and the listener. The action becomes an IfDefinedFunction1 of case
             * 2, which wraps the third argument's function with the buttons item.
             */
            1 -> {
                val renderings = o as QuickReplyRendering
                val builder = QuickReplyRendering.Builder()
                builder.action = renderings.action
                builder.state = renderings.state
                val listener = second as ReplyRenderer.Listener
                val buttonsItem = first as ListItem.ButtonsItem
                val stateUpdate = MultiCaseFunction1(2, buttonsItem, listener)
                // The cast requires the updater to return a QuickReplyState; any other value
                // throws ClassCastException here.
                builder.state = stateUpdate.invoke(builder.state) as QuickReplyState
                val function1 = third as Function1<*, *>
                builder.action = IfDefinedFunction1(2, function1, buttonsItem)
                return QuickReplyRendering(builder)
            }
            /**
             * Case 2 launches VehicleSelectedEffect for the saved vehicle in the given coroutine
             * scope. It returns Unit at once, before the effect has run.
             */
            2 -> {
                val savedVehicle = o as Vehicle
                val mutableState = third as MutableState
                val function1 = second as Function1<*, *>
                val vehicleSelectedEffect = VehicleSelectedEffect(function1, savedVehicle, mutableState, null)
                (first as CoroutineScope).launch(block = vehicleSelectedEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            3 -> {
                val layout = o as Placeable.PlacementScope
                val lookingAhead = (first as MeasureScope).p0()
                val scrollLayoutState = second as ScrollLayoutState
                // While looking ahead, the offset is the anchors' position of the scroll's target
                // value, which is where the scroll is heading. Otherwise it is the scroll's
                // current offset, which requireOffset demands be known.
                val fG = if (lookingAhead) {
                    scrollLayoutState.scroll.anchors().positionOf(scrollLayoutState.scroll.targetValue.value)
                } else {
                    scrollLayoutState.scroll.requireOffset()
                }
                val orientation = scrollLayoutState.orientation
                // Only the axis of the orientation takes the offset. For example, a vertical
                // layout with an offset of 12.6 gives x 0 and y 13 after roundToInt, and a
                // horizontal one gives x 13 and y 0.
                val f1 = if (orientation == Orientation.Horizontal) fG else 0.0f
                val f2 = if (orientation != Orientation.Vertical) 0.0f else fG
                layout.a = true
                val x = f1.roundToInt()
                val y = f2.roundToInt()
                // The rounded x and y go to u together with the placeable from the third argument,
                // between the two writes of a.
                layout.u(third as Placeable, x, y, 0.0f)
                layout.a = false
                return Unit
            }
