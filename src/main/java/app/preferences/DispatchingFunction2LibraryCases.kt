// Cases of the R8-merged DispatchingFunction2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.auth.mfa.TextHelpers
import callbacks.ResultCallback
import com.google.maps.android.compose.GroundOverlayKt
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.InputHandlerKt
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolygonKt
import com.google.maps.android.compose.PolygonNode
import com.google.maps.android.compose.PolylineKt
import com.google.maps.android.compose.PolylineNode
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.paymentsheet.forms.PlaceholderHelper
import com.stripe.android.ui.core.elements.FormItemSpec
import com.stripe.android.uicore.elements.DropdownFieldController
import composition.GroupComposer
import mapshapes.PolylineOptionsData
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.text.style.BaselineShift
import uistate.ComposeState
import uivalues.CollectionsMapper
import uivalues.SizeValue

            /**
             * Case 0 only checks its arguments: both casts are to nullable types, so nulls pass, a
             * value of another type throws ClassCastException, and the case yields Unit.
             */
            0 -> {
                arg1 as User?
                arg2 as Throwable?
                Unit
            }
            /**
             * Case 2 checks arg1 and yields the float held in the BaselineShift; a null arg2 fails
             * the non-null cast.
             */
            2 -> {
                arg1 as ComposeState?
                (arg2 as BaselineShift).value
            }
            3 -> {
                val composer = arg1 as GroupComposer
                // Example: changed = 2 gives shouldExecute(0, false), while changed = 3 gives
                // shouldExecute(1, true).
                val changed = arg2 as Int
                // Skip the group when nothing needs to be composed
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Cases 4 to 10 cast both arguments to the shown types and yield whatever the named
             * call returns; a wrong type fails before the call is made.
             */
            4 -> {
                GroundOverlayKt.h(arg1 as GroundOverlayNode, arg2 as Float)
            }
            5 -> {
                InputHandlerKt.k(arg1 as InputHandlerNode, arg2 as Function1<*, *>)
            }
            6 -> {
                MarkerKt.o0(arg1 as MarkerNode, arg2 as PointerEvent)
            }
            7 -> {
                MarkerKt.m(arg1 as MarkerNode, arg2 as ResultCallback)
            }
            8 -> {
                PolygonKt.h(arg1 as PolygonNode, arg2 as Boolean)
            }
            9 -> {
                PolylineKt.k(arg1 as PolylineNode, arg2 as PolylineOptionsData)
            }
            10 -> {
                PlaceholderHelper.a(arg1 as FormItemSpec, arg2 as FormItemSpec)
            }
            11 -> {
                val booleanValue = arg1 as Boolean
                // The call takes the String from arg2 first and the Boolean from arg1 second, the
                // reverse of the argument order.
                DropdownFieldController.a(arg2 as String, booleanValue)
            }
            else -> {
                // Any index not listed, including 1, lands here: arg2 must be a non-null Int, and
                // the result is a new SizeValue from TextHelpers.toSpanValue(1), whatever the
                // arguments hold.
                arg1 as CollectionsMapper?
                arg2 as Int
                SizeValue(TextHelpers.toSpanValue(1))
            }
