/*
 * Packs six unrelated callbacks into one Function1 whose kind picks the branch. They are a pricing
 * sheet button, a navigation transition chooser, an owner-options sheet, a confirmation-challenge
 * UI call, a Link inline-state handler and a per-line size summer for packed lines. Three
 * constructors decide how captured values land in param0 to param3. The typed four-argument one
 * always builds kind 2, the size one always builds kind 5, and the generic one takes kind from its
 * caller. Each branch casts the slots to the types it expects, so a wrong constructor call fails
 * only when invoke runs.
 */
package app.booking.ui

import android.content.Context
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser
import com.stripe.android.challenge.confirmation.ConfirmationChallengeBridgeHandler
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeUIKt
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import kotlin.jvm.internal.Ref.IntRef
import layoutaxis.Axis
import measure.MeasureConfig
import navhost.OverlayNavigator
import navhost.ScreenNavigator
import navigation.RouteDestination
import navigation.RouteEntry
import packing.PackedLines
import app.dialog5.SheetDialog
import sheetactions.OwnerOptionLambda
import sheetbuttons.OwnerActionButton
import androidx.compose.runtime.MutableState
import app.messaging.events.EventTracker
import transitions.TransitionScope
import transitions.TransitionSpec

/**
 * Shared callback whose behaviour is selected by [kind]; [param0] to [param3] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class BookingDialogLambda : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 4 have their own branch. Any other value, including 5, runs the packed-line size
     * summer.
     */
    val kind: Int
    val param0: Any?
    val param2: Any?
    val param1: Any?
    val param3: Any?

    constructor(
        index: Int?,
        eventTracker: EventTracker?,
        config: DriverBookingDetailsViewModel?,
        owner: LightUser?,
    ) {
        // The tracker goes into param2 and the view model into param1 because the kind 2 branch
        // reads them from those slots.
        this.kind = 2
        this.param0 = index
        this.param2 = eventTracker
        this.param1 = config
        this.param3 = owner
    }

    /**
     * BookingOptionsBuilder uses this form with kind 0, passing the controller, view model,
     * pricing view model and booking in that order.
     */
    constructor(
        param0: Any?,
        param1: Any?,
        param2: Any?,
        param3: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.param0 = param0
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Kind 5 appends one total per line to sizes and advances counter until it equals lines.size.
     * measureConfig picks which half of each packed size is summed.
     */
    constructor(
        sizes: ArrayList<Int>?,
        counter: IntRef,
        lines: List<*>,
        ignored: Int,
        measureConfig: MeasureConfig,
    ) {
        this.kind = 5
        this.param0 = sizes
        this.param1 = counter
        this.param2 = lines
        this.param3 = measureConfig
    }

    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val sheetButton = obj as SheetDialog.SheetBuilder.SheetButton
                sheetButton.textRes = 2132083406
                // param1 and param2 are both cast to DriverBookingDetailsViewModel, and param3 to
                // Booking.
                sheetButton.onClick = PricingClickLambda(
                    this.param0 as BookingController,
                    this.param1 as DriverBookingDetailsViewModel,
                    this.param2 as DriverBookingDetailsViewModel,
                    this.param3 as Booking
                )
                return Unit
            }

            1 -> {
                val transitionScope = obj as TransitionScope
                // The transition's initial entry must hold a ScreenNavigator.Screen, or this cast
                // throws.
                val screen = (transitionScope.initialEntry() as RouteEntry).destination as ScreenNavigator.Screen
                val transition: TransitionSpec
                // If a pop is in progress or the flag in param3 is true, the factory in param1 is
                // used; otherwise the one in param2 is. For example, popping false and flag false
                // returns param2's TransitionSpec.
                val popping = (this.param0 as ScreenNavigator).popping.value as Boolean
                if (!popping && !((this.param3 as MutableState).value as Boolean)) {
                    for (destination in RouteDestination.Relations.ancestors(screen)) {
                        if (destination is ScreenNavigator.Screen) {
                            continue
                        }
                        if (destination is OverlayNavigator.Overlay) {
                            continue
                        }
                    }
                    transition = (this.param2 as Function1<Any?, Any?>).invoke(transitionScope) as TransitionSpec
                } else {
                    for (destination in RouteDestination.Relations.ancestors(screen)) {
                        if (destination is ScreenNavigator.Screen) {
                            continue
                        }
                        if (destination is OverlayNavigator.Overlay) {
                            continue
                        }
                    }
                    transition = (this.param1 as Function1<Any?, Any?>).invoke(transitionScope) as TransitionSpec
                }
                return transition
            }

            2 -> {
                val listBuilder = obj as SheetDialog.SheetBuilder
                listBuilder.titleRes = 2132083307
                // The typed constructor accepts nullable values, but these casts need the index,
                // view model, owner and tracker to be non-null by the time the sheet is built.
                val integer = this.param0 as Int
                val config = this.param1 as DriverBookingDetailsViewModel
                val owner = this.param3 as LightUser
                val eventTracker = this.param2 as EventTracker
                // Buttons appear in call order: the owner action button with the index first, then
                // the owner option with a fixed 3.
                listBuilder.addButton(
                    OwnerActionButton(
                        eventTracker,
                        config,
                        owner,
                        integer
                    )
                )
                listBuilder.addButton(
                    OwnerOptionLambda(
                        eventTracker,
                        config,
                        owner,
                        3
                    )
                )
                return Unit
            }

            3 -> {
                val context = obj as Context
                val onDismiss = this.param1 as Function0<*>
                val confirmationChallengeBridgeHandler = this.param2 as ConfirmationChallengeBridgeHandler
                // obj is the Context. The captured callback, dismiss callback, bridge handler and
                // String go with it, and the call's result is returned as is.
                return IntentConfirmationChallengeUIKt.a(
                    this.param0 as Function1<Any?, Any?>,
                    onDismiss,
                    confirmationChallengeBridgeHandler,
                    this.param3 as String,
                    context
                )
            }

            4 -> {
                val metadata = this.param3 as PaymentMethodMetadata
                val linkInlineState = obj as LinkInlineState
                // The captured interactor, account, configuration and metadata are passed along
                // with the new state, and the result is returned unchanged.
                return DefaultLinkInlineInteractor.g(
                    this.param0 as DefaultLinkInlineInteractor,
                    this.param1 as LinkAccount,
                    this.param2 as LinkConfiguration,
                    metadata,
                    linkInlineState
                )
            }

            else -> {
                val line = obj as PackedLines.Line
                // Sums one size per item on the line into an Int total.
                val count = line.count()
                var total = 0
                for (index in 0 until count) {
                    val measureConfig = this.param3 as MeasureConfig
                    // For example, packed 0x0000000A00000014 gives 20 on the vertical axis (low
                    // half) and 10 otherwise (high half). Two such items on the vertical axis
                    // total 40.
                    val packed = line.packedSizeAt(index)
                    // Each packed value holds two 32-bit sizes; the axis decides which half is summed.
                    total += (if (measureConfig.axis == Axis.Vertical) packed and 0xffffffffL else packed shr 32).toInt()
                }
                (this.param0 as ArrayList<Int>?)?.add(total)
                // If sizes is null, the total is dropped, but the counter still advances. Starting
                // from 0 with three lines, it goes 1, 2, 3 and then stays at 3.
                val counter = this.param1 as IntRef
                if (counter.a != (this.param2 as List<*>).size) {
                    counter.a++
                }
                return Unit
            }
        }
    }
}
