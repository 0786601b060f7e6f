/*
 * Bundles nineteen unrelated branches behind one Function1, with kind choosing the branch and
 * param0 and param1 holding the captured values. The branches cover a booking sheet button and
 * registrations that return disposal or result handles. They also cover context-menu node
 * handling, menu session closing, avatar and unread-banner updates, and placement offsets. Others
 * cover lazy list items, task removal, payment SDK forwarding, the home drive-up checkout, place
 * selection and the auth navigation graph. What obj is, and what comes back, depends on the
 * branch. Slots that do not match the kind make the casts throw ClassCastException.
 */
package app.booking.ui

import analytics.AnalyticsTracker
import analytics.HomeEvent
import analytics.PlaceEvent
import android.net.Uri
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleOwner
import authroutes.AuthRoute
import autofill.FillEntry
import autofill.FillRegistry
import app.avatar.AvatarShape
import avatar.AvatarState
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.DoneScreenContent
import com.soldevex.auth.ui.FormScreenContent
import com.soldevex.auth.ui.LandingScreenContent
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.home.HomeFragment
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor
import com.stripe.android.paymentsheet.databinding.StripeFragmentPrimaryButtonContainerBinding
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.uicore.text.AutofillModifierKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import contextmenu.MenuDataNode
import contextmenu.MenuSourceNode
import driveup.DriveUpCheckoutArgs
import geometry.PlacementCoordinates
import instapark.InstaParkDriveUp
import interaction.InteractionTarget
import lazylist.ItemListScope
import listdata.ListSection
import listitems.ItemContent
import menu.MenuSession
import navhost.HostEffects
import navhost.ScreenDestinations
import navigation.RouteController
import navigation.RouteGraphBuilder
import network.EventRequestInput
import nodes.TraversableNode
import places.PlaceListViewModel
import profile.AvatarSource
import scheduler.DelayedTaskRunner
import app.dialog5.SheetDialog
import androidx.compose.runtime.MutableState
import state.ReadableValue
import tasks.PendingTask
import textinput.CloseCondition
import textinput.ListenerEvent
import textinput.ListenerHost
import textinput.MenuDataConsumer
import textinput.StateEffectResult
import unread.UnreadBannerRendering
import viewcallbacks.ViewCallbackLambda
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * Shared callback whose behaviour is selected by [kind]; [param0] and [param1] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    val kind: Int,
    val param0: Any?,
    val param1: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 4 returns true. Kinds 1, 2, 3, 6, 7 and 11 to 15 return a built or forwarded value, and
     * every other kind returns Unit.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val sheetButton = obj as SheetDialog.SheetBuilder.SheetButton
                // BookingOptionsBuilder adds this button only for bookings whose isFenbeRo is
                // true. The click goes to ControllerClickLambda kind 0 with the same controller
                // and view model.
                sheetButton.textRes = 2132083408
                sheetButton.onClick = ControllerClickLambda(
                    0,
                    this.param0 as BookingController,
                    this.param1 as DriverBookingDetailsViewModel
                )
                return Unit
            }

            1 -> {
                // Kinds 1, 2, 3 and 10 never read obj and act only on param0 and param1.
                val value = this.param0 as MutableState
                val target = this.param1 as InteractionTarget
                return StateEffectResult(0, value, target)
            }

            2 -> {
                val host = this.param0 as ListenerHost
                val listener = this.param1 as Function1<ListenerEvent, Unit>
                // The listener is added before the Registration is built, so the returned handle
                // pairs the host with a listener already in host.listeners.
                host.listeners.add(listener)
                return ListenerHost.Registration(host, listener)
            }

            3 -> {
                (this.param0 as RouteController).attachLifecycleOwner(this.param1 as LifecycleOwner)
                // The owner is attached right away. The returned Disposal takes no arguments, so
                // it holds neither the controller nor the owner.
                return HostEffects.Disposal()
            }

            4 -> {
                val node = obj as TraversableNode
                // A MenuDataNode passes its menuData to the consumer in param0. A MenuSourceNode
                // calls the callback in param1 with null, and any other node type throws
                // IllegalStateException. Both handled cases return true.
                if (node is MenuDataNode) {
                    (this.param0 as MenuDataConsumer).invoke(node.menuData)
                } else {
                    if (node !is MenuSourceNode) {
                        throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    }
                    (this.param1 as ContextMenuCallback).invoke(null)
                }
                return true
            }

            5 -> {
                val session = obj as MenuSession
                (this.param0 as Function0<*>).invoke()
                val closeCondition = this.param1 as CloseCondition?
                if (closeCondition == null || closeCondition.invoke() as Boolean) {
                    session.close()
                }
                return Unit
            }

            6 -> {
                val avatarState = obj as AvatarState
                val avatarSource = this.param1 as AvatarSource
                // param0 must be a String. It is parsed into a Uri and passed with the source's
                // placeholder and a circle shape, and the result of copyWith is returned.
                return AvatarState.copyWith(
                    avatarState,
                    Uri.parse(this.param0 as String),
                    avatarSource.placeholder,
                    AvatarShape.CIRCLE
                )
            }

            7 -> {
                val rendering = obj as UnreadBannerRendering
                // The banner is rebuilt through a builder. The click handler gets the view and
                // message list, the state callback gets the view, and a new UnreadBannerRendering
                // is returned.
                val builder = rendering.toBuilder()
                val messages = this.param1 as List<*>
                val view = this.param0 as MessageLogView
                builder.onViewClicked = ViewClickLambda(5, view, messages)
                builder.onStateChanged(ViewCallbackLambda(12, view))
                return UnreadBannerRendering(builder)
            }

            8 -> {
                val placementScope = obj as Placeable.PlacementScope
                // The list must hold at least two Placeables, or get throws
                // IndexOutOfBoundsException.
                val list = this.param0 as ArrayList<*>
                Placeable.PlacementScope.v(placementScope, list.get(0) as Placeable, 0, 0)
                placementScope.u(list.get(1) as Placeable, 0, (list.get(0) as Placeable).d_4, 0.0f)
                val firstHeight = (list.get(0) as Placeable).d_4
                val overlay = this.param1 as Placeable
                // The offset is the first's d_4 minus half the overlay's d_4, using integer
                // division. For example, 100 and 41 give 100 - 20 = 80.
                placementScope.u(overlay, 0, firstHeight - overlay.d_4 / 2, 0.0f)
                return Unit
            }

            9 -> {
                val lazyListScope = obj as ItemListScope
                val content = this.param0 as ListSection.Content
                val size = content.items.size
                val onItem = this.param1 as Function1<Any?, Any?>
                val itemContent = ItemContent(content, onItem)
                // One item slot is added per entry in content.items, so an empty section adds
                // none.
                ItemListScope.addItems(lazyListScope, size, null, ComposableLambdaImpl(-2147461894, true, itemContent), 6)
                return Unit
            }

            10 -> {
                (this.param0 as DelayedTaskRunner).handler.removeCallbacks(this.param1 as PendingTask)
                return Unit
            }

            11 -> {
                // Kinds 11 to 15 only cast obj and the captured values and pass them to one
                // function, returning its result unchanged. The argument order differs per kind;
                // for example, kind 12 passes the event before the repository, and kind 13 passes
                // the saved option before the interceptor.
                val state = obj as LinkControllerInteractor.State
                return LinkControllerInteractor.d(
                    this.param0 as LinkComponent,
                    this.param1 as PaymentMethodMetadata,
                    state
                )
            }

            12 -> {
                val repository = this.param1 as StripeApiRepository
                val requestInput = obj as EventRequestInput
                return StripeApiRepository.v(
                    this.param0 as PaymentAnalyticsEvent,
                    repository,
                    requestInput
                )
            }

            13 -> {
                val interceptor = this.param1 as IntentFirstConfirmationInterceptor
                val confirmStripeIntentParamsFactory = obj as ConfirmStripeIntentParamsFactory
                return IntentFirstConfirmationInterceptor.b(
                    this.param0 as PaymentMethodConfirmationOption.Saved,
                    interceptor,
                    confirmStripeIntentParamsFactory
                )
            }

            14 -> {
                val stripeFragmentPrimaryButtonContainerBinding =
                    obj as StripeFragmentPrimaryButtonContainerBinding
                return PaymentSheetScreenKt.f(
                    this.param0 as MutableState,
                    this.param1 as ReadableValue,
                    stripeFragmentPrimaryButtonContainerBinding
                )
            }

            15 -> {
                val coordinates = obj as PlacementCoordinates
                return AutofillModifierKt.a(this.param0 as FillRegistry, this.param1 as FillEntry, coordinates)
            }

            16 -> {
                // A true argument resets the drive-up session before navigating. False navigates
                // without touching it.
                val bool = obj as Boolean
                val homeFragment = this.param0 as HomeFragment
                val homeViewModel = homeFragment.viewModel()
                // If checkoutNavigation is unset, this throws UninitializedPropertyAccessException
                // before any reset, analytics or navigation happens.
                val checkoutNavigation = homeFragment.checkoutNavigation
                    ?: throw UninitializedPropertyAccessException("checkoutNavigation")
                val instaParkDriveUp = this.param1 as InstaParkDriveUp
                if (bool) {
                    homeViewModel.driveUpSession.reset()
                }
                AnalyticsTracker.track(homeViewModel.analytics, HomeEvent(2))
                val locationId = instaParkDriveUp.locationId.toString()
                val title = instaParkDriveUp.title()
                val address = instaParkDriveUp.address
                val countryCode = homeViewModel.countryProvider.getCountryCode()
                // A null address becomes an empty string, and the location id is passed as its
                // string form.
                checkoutNavigation.navigate(
                    DriveUpCheckoutArgs(
                        locationId,
                        title,
                        address ?: "",
                        countryCode,
                        instaParkDriveUp.evOnly
                    )
                )
                return Unit
            }

            17 -> {
                val item = obj as PlaceItem
                val placeList = this.param0 as PlaceListViewModel
                // The analytics event is tracked before the place is selected, and the param1
                // callback runs last with the same item.
                AnalyticsTracker.track(placeList.analytics, PlaceEvent(4))
                placeList.selectPlace(item)
                (this.param1 as Function1<Any?, Any?>).invoke(item)
                return Unit
            }

            else -> {
                // Registers the Landing, Form and Done auth routes in that order, all sharing the
                // activity. Only the Form screen also gets the RouteController from param1.
                val graphBuilder = obj as RouteGraphBuilder
                val activity = this.param0 as AuthActivity
                ScreenDestinations.add(
                    graphBuilder,
                    AuthRoute.Landing::class,
                    ComposableLambdaImpl(1615339137, true, LandingScreenContent(activity))
                )
                val controller = this.param1 as RouteController
                ScreenDestinations.add(
                    graphBuilder,
                    AuthRoute.Form::class,
                    ComposableLambdaImpl(-1044712854, true, FormScreenContent(activity, controller))
                )
                ScreenDestinations.add(
                    graphBuilder,
                    AuthRoute.Done::class,
                    ComposableLambdaImpl(1438687241, true, DoneScreenContent(activity))
                )
                return Unit
            }
        }
    }
}
