// Cases of the R8-merged BackStackState that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import account.AccountAction
import airports.AirportSearchViewModel
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.car.app.ScreenManager
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.MediatorLiveData
import builtins.BuiltinSerializers
import charging.ChargingState
import chargingui.ChargingViews
import checkout.PoaCheckoutViewModel
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.data.model.CheckoutStateReducer
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.AccountDetails
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.android.uicore.elements.AutocompleteAddressInteractor
import com.stripe.android.uicore.elements.OTPElementUIKt
import commands.CommandQueue
import commands.PrimarySourceCommand
import commands.SecondarySourceCommand
import composer.MessageComposerRendering
import composer.MessageComposerState
import conversations.ConversationListItem
import descriptors.DescriptorBuilder
import descriptors.DescriptorFactory
import descriptors.DescriptorKind
import dialogs.SelectionDialogFragment
import drawing.DrawingScope
import focus.FocusHandle
import fragments.LoadingFragment
import graphics.CanvasInterop
import handlers.CarRequestScreen
import handlers.ViewCallback
import input.InputEvent
import insurance.InsuranceAddress
import listing.ConversationListCallbacks
import navigation.NavEntry
import observers.EntryObserver
import actions.ActionCallback
import permissions.PermissionsViewModel
import permissiontype.PermissionType
import picker.PickerSource
import picker.PickerViewModel
import polymorphic.BaseClassSerializer
import primitives.TextSerializer
import rendering.EventMapper
import rendering.ScreenAction
import resources.Drawables
import results.ResultCallback
import runtime.ValueHolder
import screenstate.CheckoutScreenState
import screenstate.LoadingState
import selection.SelectedOption
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetters
import lanrenor.ConnectionStatus
import status.EventTarget
import templates.MessageScreen
import unread.UnreadMessagesRendering
import vehicles.VehicleItem
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.ui.android.common.connectionbanner.b_2
        0 -> {
            // The holder's value is cast to a one-argument function and called with the event. A
            // value of another type makes the cast throw.
            val event = p1 as InputEvent
            ((target as ValueHolder).value as Function1<Any?, Any?>).invoke(event)
            Unit
        }
        1 -> {
            val entry = p1 as NavEntry
            val navigator = target as androidx.navigation.fragment.a_2
            // The case's value is a new EntryObserver tying the navigator to the back-stack entry.
            EntryObserver(navigator, entry)
        }
        2 -> {
            val throwable = p1 as Throwable
            val screen = target as CarRequestScreen
            // The in-progress flag is cleared first, for every kind of failure, before the message
            // screen is built.
            screen.isRequestInProgress = false
            val isApiException = throwable is ApiException
            // Picks the title resource from the error code. Any of the five listed codes selects
            // the first resource, and 5001 and 7003 each select their own. Every other code, or
            // any throwable that is not an ApiException, gets the fallback. Example: an
            // ApiException with code 7003 selects 2132082866.
            val messageRes = if (isApiException &&
                listOf(4001, 70003, 70004, 80002, 90005).contains((throwable as ApiException).error.code)
            ) {
                2132082864
            } else if (isApiException && 5001 == (throwable as ApiException).error.code) {
                2132082865
            } else if (isApiException && 7003 == (throwable as ApiException).error.code) {
                2132082866
            } else {
                2132082911
            }
            // Pushes a MessageScreen onto the car screen stack, carrying the chosen title, a fixed
            // message and fixed button text.
            val screenManager = screen.carContext.getCarService(ScreenManager::class.java)
            val carContext = screen.carContext
            val title = screen.stringOf(messageRes)
            val message = screen.stringOf(2132082910)
            val buttonText = screen.stringOf(2132083211)
            screenManager.push(MessageScreen(carContext, title, message, buttonText, true))
            Unit
        }
        3 -> {
            val sections = p1 as Set<*>
            val binding = (target as PoaCheckoutActivity).binding
            // An empty set does nothing. Otherwise only the first element in the set's iteration
            // order is used, and the top of the matching section's root view is passed to the
            // scroll view's v. Any other target value throws.
            if (sections.isNotEmpty()) {
                val scrollTarget = sections.first() as PoaCheckoutViewModel.ScrollTarget
                val scrollView = binding.scrollView
                when (scrollTarget) {
                    PoaCheckoutViewModel.ScrollTarget.Primary -> scrollView.v(binding.primarySection.root.top)
                    PoaCheckoutViewModel.ScrollTarget.Secondary -> scrollView.v(binding.secondarySection.root.top)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        4 -> {
            val drawScope = p1 as DrawingScope
            val canvas = drawScope.drawingContext.canvas
            // The size packs the width bits in the high half and the height bits in the low half
            val width = Float.fromBits((drawScope.size shr 32).toInt()).toInt()
            // Each float is truncated to Int, so 120.9 becomes 120. The drawable is bounded from
            // the origin to that width and height, then drawn on the scope's canvas converted to
            // an Android canvas.
            val height = Float.fromBits((drawScope.size and 0xffffffffL).toInt()).toInt()
            val drawable = target as Drawable
            drawable.setBounds(0, 0, width, height)
            drawable.draw(CanvasInterop.toAndroidCanvas(canvas))
            Unit
        }
        5 -> {
            val event = p1 as AirportSearchViewModel.Event
            // Only PlaceSelected is accepted; any other event throws NoWhenBranchMatchedException.
            if (event !is AirportSearchViewModel.Event.PlaceSelected) {
                throw NoWhenBranchMatchedException()
            }
            val activity = target as SearchAirportsActivity
            val inputSearch: View = activity.binding.inputSearch
            val context: Context = inputSearch.context
            // The keyboard is hidden using the search field's window token. The chosen place is
            // then returned in an Intent under key_place_item, and the activity finishes.
            val systemService = context.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(inputSearch.windowToken, 2)
            val intent = Intent()
            intent.putExtra("key_place_item", event.place)
            activity.setResult(-1, intent)
            activity.finish()
            Unit
        }
        6 -> {
            val state = p1 as LoadingState
            val fragment = target as LoadingFragment
            // Progress visibility and the action button background both follow isLoading, so they
            // always change together.
            fragment.binding.progress.visibility = if (!state.isLoading) 8 else 0
            val backgroundRes = if (!state.isLoading) 2131230915 else 2131230918
            val drawable = Drawables.get(fragment.requireContext(), backgroundRes)
            fragment.binding.actionButton.background = drawable
            Unit
        }
        7 -> {
            val messageComposerRendering = p1 as MessageComposerRendering
            // Starts from the incoming rendering's callbacks and state, then replaces the send,
            // typing and text-change callbacks with the view's and adds the attach callback. The
            // state is passed through ViewStateUpdater(11, view), and the new rendering is the
            // case's value.
            val builder = MessageComposerRendering.Builder()
            builder.onSendButtonClicked = messageComposerRendering.onSendButtonClicked
            builder.onTyping = messageComposerRendering.onTyping
            builder.onTextChanges = messageComposerRendering.onTextChanges
            builder.state = messageComposerRendering.state
            val view = target as ConversationScreenView
            builder.onSendButtonClicked = view.a.c
            builder.onAttachButtonClicked = view.a.d
            builder.onTyping = view.a.m
            builder.onTextChanges = view.a.n
            val stateUpdate = ViewStateUpdater(11, view)
            builder.state = stateUpdate.invoke(builder.state) as MessageComposerState
            MessageComposerRendering(builder)
        }
        8 -> {
            val placementScope = p1 as Placeable.PlacementScope
            val placeables = target as ArrayList<*>
            val size = placeables.size
            // Every placeable is placed at offset 0,0, in list order. An empty list places
            // nothing.
            for (index in 0 until size) {
                Placeable.PlacementScope.v(placementScope, placeables[index] as Placeable, 0, 0)
            }
            Unit
        }
        9 -> {
            val source = p1 as PickerSource
            val viewModel = target as PickerViewModel
            val commandQueue = viewModel.commandQueue
            // The source's ordinal selects the command. Ordinal 0 dispatches
            // PrimarySourceCommand(3), ordinal 1 dispatches SecondarySourceCommand(3), and any
            // other ordinal throws.
            when (source.ordinal) {
                0 -> CommandQueue.dispatch(commandQueue, PrimarySourceCommand(3))
                1 -> CommandQueue.dispatch(commandQueue, SecondarySourceCommand(3))
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        10 -> {
            val unreadMessagesRendering = p1 as UnreadMessagesRendering
            // Copies the incoming rendering into a builder and gives it ViewCallback(12, view) as
            // the click handler. The rebuilt rendering is the case's value.
            val builder = unreadMessagesRendering.toBuilder()
            val view = target as MessageLogView
            builder.onClicked(ViewCallback(12, view))
            UnreadMessagesRendering(builder)
        }
        11 -> {
            val bannerState = p1 as b_2
            val view = target as ConversationsListScreenView
            // Maps the view's connection status to a banner state. DISCONNECTED, CONNECTING and
            // RECONNECTED each have their own state, and any other status falls back to the
            // remaining one. The colours come from the view's theme, and the resulting banner
            // state is the case's value.
            val connectionState = when (view.a.i.h) {
                ConnectionStatus.DISCONNECTED -> b_2.a_2.b_3.b
                ConnectionStatus.CONNECTING -> b_2.a_2.d_2.b
                ConnectionStatus.RECONNECTED -> b_2.a_2.c_2.b
                else -> b_2.a_2.a_3.b
            }
            val colorTheme = view.a.i.a
            b_2(
                connectionState,
                colorTheme.connectionBannerColor,
                colorTheme.connectionBannerTextColor,
                colorTheme.connectionBannerActionColor,
                colorTheme.connectionBannerSuccessColor
            )
        }
        13 -> {
            val mapper = p1 as EventMapper
            val action = target as ScreenAction.Open
            // Emits only for Open actions whose destination is a conversation; every other
            // destination is ignored.
            if (action.destination is EventTarget.Conversation) {
                mapper.emit(ActionCallback(9, action))
            }
            Unit
        }
        14 -> {
            val throwable = p1 as Throwable
            val callback = target as ResultCallback?
            callback?.onResult(null, throwable)
            Unit
        }
        15 -> {
            val permissions = p1 as Map<*, *>
            // True when at least one requested permission was granted
            val granted = permissions.values.any { it as Boolean }
            val viewModel = target as PermissionsViewModel
            // Example: results A false and B true store granted as true, while an empty map stores
            // false. The event always names NOTIFICATION, whichever permissions were in the map.
            viewModel.permissionStore.setGranted(granted)
            val permissionType = PermissionType.NOTIFICATION
            val result = PermissionsViewModel.UiEvent.PermissionResult(permissionType)
            viewModel.uiEvent.value = result
            Unit
        }
        16 -> {
            val item = p1 as ConversationListItem.Conversation
            (target as ConversationListCallbacks).onItemClick.invoke(item)
            Unit
        }
        17 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // Example: a vehicle named Blue van gets the content description Vehicle name Blue
            // van.
            SemanticsSetters.setContentDescription(receiver, "Vehicle name " + (target as VehicleItem).name)
            Unit
        }
        18 -> {
            val details = p1 as AccountDetails
            (target as AccountAction).invoke(details)
            Unit
        }
        /**
         * Cases 19 to 25 cast the target and p1, forward them to a static member and yield its
         * result.
         */
        19 -> CheckoutStateReducer.reduce(target as MediatorLiveData, p1 as CheckoutScreenState)
        20 -> LinkControllerInteractor.c(target as LinkControllerInteractor, p1 as Throwable)
        21 -> {
            val booleanValue = p1 as Boolean
            DefaultManageScreenInteractor.Companion.a(target as BaseSheetViewModel, booleanValue)
        }
        22 -> ChallengeActivity.d0(target as ChallengeActivity, p1 as ChallengeResult)
        23 -> AddressElement.f(target as AddressElement, p1 as String)
        24 -> AutocompleteAddressController.b(
            target as AutocompleteAddressController,
            p1 as AutocompleteAddressInteractor.Event
        )
        25 -> OTPElementUIKt.d(target as FocusHandle, p1 as TextInputEvent)
        26 -> {
            val state = p1 as ChargingState
            val fragment = target as ChargingFragment
            val binding = fragment.binding
            // The charging state is bound together with the booking id taken from the fragment's
            // navigation arguments.
            ChargingViews.bind(binding, state, fragment.navArgs.bookingId)
            Unit
        }
        27 -> {
            val address = p1 as InsuranceAddress?
            val binding = (target as InsuranceFormFragment).binding
            // A null address passes null to all four fields, which clears the form. Otherwise each
            // field shows the matching part of the address.
            binding.address2Input.setText(address?.address2)
            binding.address1Input.setText(address?.address1)
            binding.cityInput.setText(address?.city)
            binding.postcodeInput.setText(address?.postalCode)
            Unit
        }
        28 -> {
            val option = p1 as SelectedOption?
            val binding = (target as SelectionDialogFragment).binding
            // The confirm button is enabled exactly when an option is selected.
            binding.confirmButton.isEnabled = option != null
            Unit
        }
        else -> {
            val builder = p1 as DescriptorBuilder
            BuiltinSerializers.stringSerializer(kotlin.jvm.internal.StringCompanionObject.a)
            // Builds the polymorphic descriptor in two steps. Element type uses the text
            // serializer's descriptor, and element value is a contextual descriptor named after
            // the base class, so base class Vehicle gives
            // kotlinx.serialization.Polymorphic<Vehicle>. Adding type before value fixes their
            // element indices.
            builder.element("type", TextSerializer.descriptor)
            val serializer = target as BaseClassSerializer
            builder.element(
                "value",
                DescriptorFactory.create(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    DescriptorKind.Contextual
                )
            )
            // The base serializer's annotations are copied onto the descriptor.
            builder.annotations = serializer.annotations
            Unit
        }
