/*
 * Builds sheet buttons, menu list entries and lifecycle registrations from one Function1 whose
 * kind field picks the branch. Kind 0 fills in a SheetDialog button and gives it a
 * BookingClickLambda that holds the controller, view model and booking. Kind 1 walks a MenuModel
 * and adds one entry per handled item to the MenuListScope it receives. Any other kind wraps a
 * listener in an EventForwarder and returns an ObserverDisposal. The param slots mean different
 * things for each kind. A caller must fill them in the order its branch casts them, or invoke
 * throws ClassCastException.
 */
package app.booking.ui

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import androidx.compose.runtime.internal.ComposableLambdaImpl
import handlers.ItemClickLambda
import labels.ActionLabelLambda
import launchers.ClassificationLaunchLambda
import lifecycleeffect.EventForwarder
import lifecycleeffect.ObserverDisposal
import menu.ActionItem
import menu.ClassifiedItem
import menu.MenuItem
import menu.MenuModel
import menu.MenuSession
import menu.SeparatorItem
import menulist.MenuListDefaults
import menulist.MenuListScope
import menuui.ActionItemViews
import menuui.ClassificationLabel
import menuui.DrawableIcon
import menuui.RemoteActionClick
import menuui.RemoteActionIcon
import app.dialog5.SheetDialog

/**
 * Shared callback whose behaviour is selected by [kind]; [param0], [param1] and [param2] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionListLambda(
    val param0: Any?,
    val param1: Any?,
    val param2: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kinds 0 and 1 return Unit, and every other kind returns the ObserverDisposal. obj must be a
     * SheetButton for kind 0 and a MenuListScope for kind 1; the last branch never reads it.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val sheetButton = obj as SheetDialog.SheetBuilder.SheetButton
                // The text comes from a fixed string resource id. BookingOptionsBuilder creates
                // this kind with its controller, view model and booking.
                sheetButton.textRes = 2132083407
                sheetButton.onClick = BookingClickLambda(
                    this.param0 as BookingController,
                    this.param1 as DriverBookingDetailsViewModel,
                    this.param2 as Booking,
                    0
                )
                return Unit
            }

            1 -> {
                val listScope = obj as MenuListScope
                // param0 must be a MenuModel. param1 is an optional Context, read only for
                // classified items, and param2 is the MenuSession given to action item clicks.
                val items = (this.param0 as MenuModel).items
                val size = items.size
                // Items are added in model order. An item that is none of the three handled types
                // adds nothing.
                for (index in 0 until size) {
                    val item = items.get(index) as MenuItem
                    var icon: ComposableLambdaImpl? = null
                    if (item is ActionItem) {
                        val label = ActionItemViews.Label(item)
                        // An iconRes of 0 means no icon, so the entry gets a null icon slot.
                        if (item.iconRes != 0) {
                            icon = ComposableLambdaImpl(-1930700965, true, ActionItemViews.Icon(item))
                        }
                        val session = this.param2 as MenuSession
                        MenuListScope.addItem(
                            listScope,
                            label,
                            icon,
                            ItemClickLambda(1, item, session),
                            6
                        )
                    } else if (item is ClassifiedItem) {
                        // Classified items are added only on API level 28 or later and only with a
                        // non-null Context. Otherwise they are skipped without error.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val context = this.param1 as Context?
                            if (context != null) {
                                val actionIndex = item.actionIndex
                                val classification = item.classification
                                // A negative actionIndex shows the classification itself. Zero or
                                // above picks that entry of classification.actions.
                                if (actionIndex < 0) {
                                    // No action chosen: show the classification itself
                                    val label = ClassificationLabel(classification)
                                    val drawable = classification.icon
                                    if (drawable != null) {
                                        icon = ComposableLambdaImpl(-1123224187, true, DrawableIcon(drawable))
                                    }
                                    MenuListScope.addItem(
                                        listScope,
                                        label,
                                        icon,
                                        ClassificationLaunchLambda(2, context, classification),
                                        6
                                    )
                                } else {
                                    val remoteAction = classification.actions.get(actionIndex) as RemoteAction
                                    // The first action always gets an icon, and later ones only
                                    // when shouldShowIcon() is true. For example, actionIndex 2
                                    // with shouldShowIcon() false gets a null icon.
                                    val isFirst = actionIndex == 0
                                    val label = ActionLabelLambda(1, remoteAction)
                                    if (isFirst || remoteAction.shouldShowIcon()) {
                                        icon = ComposableLambdaImpl(-1261173016, true, RemoteActionIcon(remoteAction))
                                    }
                                    MenuListScope.addItem(
                                        listScope,
                                        label,
                                        icon,
                                        RemoteActionClick(0, remoteAction),
                                        6
                                    )
                                }
                            }
                        }
                    } else if (item is SeparatorItem) {
                        // Separators go straight into entries, not through addItem, so they carry
                        // no label, icon or click.
                        listScope.entries.add(MenuListDefaults.separator)
                    }
                }
                return Unit
            }

            else -> {
                // Here param0 is the LifecycleOwner, param1 the listener and param2 the onDispose
                // callback.
                val listener = this.param1 as Function1<Any?, Any?>
                val observer = EventForwarder(0, listener)
                val lifecycleOwner = this.param0 as LifecycleOwner
                lifecycleOwner.lifecycle.a(observer)
                val onDispose = this.param2 as Function0<*>
                // The disposal keeps the same observer instance built above, along with its owner
                // and onDispose.
                return ObserverDisposal(onDispose, lifecycleOwner, observer)
            }
        }
    }
}
