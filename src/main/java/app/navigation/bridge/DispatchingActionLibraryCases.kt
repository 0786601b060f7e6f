// Cases of the R8-merged DispatchingAction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import activity.ComponentActivity2
import android.os.Bundle
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.activityresult.BaseCheckoutActivity2
import analytics.AnalyticsProvider
import app.checkout3.PersonalDetailsFieldViewModel
import app.checkout3.RegisterNewUserContinuation
import app.compose.lambdas.ScreenStateHolder
import app.compose.lambdas.ScrollNode
import app.compose.lambdas.ScrollState
import app.ui.binding.TimePickerOverlayBinding
import app.ui.components.DialogState
import auth.sociallogin.TermsClickAction
import booking.BookingStateStore
import app.analytics4.CurrentBookingStateEvents
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.ReattachClickListenersKt
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.stripe.android.attestation.AttestationActivity
import com.stripe.android.customersheet.CustomerSheet
import com.stripe.android.link.LinkActivityViewModel
import com.stripe.android.link.NativeLinkArgs
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import conversation.ConversationEvent
import conversation.Outcome
import conversationaction.ConversationActions
import image.ImageLoader
import imagecache.MemoryCache
import kotlinx.coroutines.launch
import modifier.TrackedModifierNode
import navigation.NavController2
import nodes.NodeLookup
import nodes.OwnerLookup
import payment.EmbeddedArguments
import request.RequestHolder
import splash2.SplashScreenViewModel
import tracking.NodeUpdateCallback
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.textcell.TextCellView

            /**
             * Case 0 builds the NavController for a NavHostFragment. It binds the controller to
             * the fragment's lifecycle and view model store, registers the dialog and fragment
             * navigators, restores any saved controller state and graph id, and only then sets a
             * graph. Graph inflation looks up a navigator for each destination, so the navigators
             * must be registered before any graph is inflated.
             */
            0 -> {
                val fragment = target as NavHostFragment
                // Without a context the fragment is not attached yet, so this fails rather than
                // build a controller that has no context.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavController2(context)
                // The lifecycle owner and view model store are set before state is restored or a
                // graph is set, so entries created by those steps have both available.
                navController.setLifecycleOwner(fragment)
                navController.setViewModelStore(fragment.viewModelStore)
                val impl = navController.impl
                // Dialog destinations get their own navigator, built on the child fragment manager
                // like the fragment navigator below.
                impl.navigatorRegistry.addNavigator(
                    DialogNavigatorFactory(
                        fragment.requireContext(),
                        fragment.childFragmentManager
                    )
                )
                val navigatorContext = fragment.requireContext()
                val navigatorFragmentManager = fragment.childFragmentManager
                val fragmentId = fragment.id
                // Fall back to the default container id when the fragment has no usable id
                val containerId = if (fragmentId == 0 || fragmentId == -1) 2131428825 else fragmentId

                // Destination fragments go into containerId through the child fragment manager. A
                // fragment whose id is 0 or -1 (View.NO_ID) uses the fallback id instead.
                impl.navigatorRegistry.addNavigator(
                    FragmentNavigator(navigatorContext, navigatorFragmentManager, containerId)
                )

                // consumeRestoredStateForKey returns null when nothing was saved under the key,
                // and hands back a saved bundle only once. A first creation therefore skips
                // restoreState.
                val savedState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    navController.restoreState(savedState)
                }

                // The provider is registered under the same key that was just consumed, so the
                // controller's state saved here is what a later recreation restores.
                fragment.savedStateRegistry
                    .registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        NavStateSaver(0, navController)
                    )
                // A graph id saved from an earlier instance replaces fragment.graphId before the
                // graph is chosen below.
                val graphState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }

                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId", GraphIdSaver(fragment))
                // A nonzero graph id, whether restored or already set on the fragment, wins and is
                // inflated with no start-destination arguments.
                val graphId: Int = fragment.graphId
                if (graphId != 0) {
                    impl.setGraph(navController.navInflater.inflate(graphId), null)
                } else {
                    // If no graph id is known, the fragment's arguments are tried. Only on this
                    // path are start-destination arguments passed. With no arguments,
                    // argumentGraphId stays 0.
                    val arguments = fragment.arguments
                    var argumentGraphId = 0
                    if (arguments != null) {
                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }

                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }

                    // If neither source gives a nonzero id, no graph is set, and the controller is
                    // returned without one.
                    if (argumentGraphId != 0) {
                        impl.setGraph(navController.navInflater.inflate(argumentGraphId), startDestinationArgs)
                    }
                }

                return navController
            }

            2 -> {
                val viewModel = (target as SocialLoginActivity).viewModel
                // The terms action runs in viewModelScope, so it is cancelled when the view model
                // is cleared.
                viewModel.viewModelScope.launch(block = TermsClickAction(viewModel, null))
            }

            3 -> {
                (target as ExtendCheckoutActivity).setupUi()
            }

            4 -> {
                // A memory cache is built from the image loader builder's context and returned as
                // this case's result.
                return MemoryCache.Builder((target as ImageLoader.Builder).context).build()
            }

            5 -> {
                (target as PoeCheckoutFragment).viewModel.getCheckoutData()
            }

            6 -> {
                // A callback is registered only when the node check passes, AndroidComposeView.j()
                // is true and the owning view has a tracker. In every other case this is a no-op.
                val layoutNode = NodeLookup.requireLayoutNode(target as TrackedModifierNode)
                if (!layoutNode.P) {
                    val view = OwnerLookup.requireOwner(layoutNode) as AndroidComposeView
                    if (AndroidComposeView.j()) {
                        val tracker = view.h0_3
                        if (tracker != null) {
                            // Register a callback for this node's id
                            tracker.nodeStore.callbacks.put(layoutNode.d, NodeUpdateCallback(tracker, layoutNode))
                        }
                    }
                }
            }

            7 -> {
                (target as ConversationScreenView).a.t.invoke()
            }

            8 -> {
                (target as DialogState).dismiss()
                // Unlike most cases here, this one returns true after dismissing the dialog.
                return true
            }

            9 -> {
                val viewModel = target as PersonalDetailsFieldViewModel
                // The timed event is logged and the loading state shown before registration is
                // launched, so both happen before the coroutine runs.
                viewModel.analytics.logTimedEvent(2132083669, stamp = AnalyticsProvider.FIREBASE)
                viewModel.showLoading()
                viewModel.viewModelScope.launch(block = RegisterNewUserContinuation(viewModel, null))
            }

            10 -> {
                val bookingStore = (target as BaseCheckoutActivity2).bookingStore
                // The activity's booking store is passed to the static dispatcher together with
                // the event.
                BookingStateStore.dispatch(bookingStore, CurrentBookingStateEvents(2))
            }

            /**
             * performClick runs the confirm button's own click listener, exactly as a tap would.
             */
            11 -> {
                (target as TimePickerOverlayBinding).confirmButton.performClick()
            }

            12 -> {
                val view = target as TextCellView
                // TextView reports -1 for both selection ends when no text is selected. The text
                // reaches the callback only then, so a press while text is selected does nothing.
                if (view.d.selectionStart == -1) {
                    val textView = view.d
                    if (textView.selectionEnd == -1) {
                        view.a.a.invoke(textView.text.toString())
                    }
                }
            }

            13 -> {
                val holder = target as ScreenStateHolder
                // The scroll runs as a coroutine on the holder's scope, with the holder passed in.
                holder.coroutineScope.launch(block = ScrollNode.Scroll(holder, null))
            }

            /**
             * The target is called as a function of ScrollState, given ScrollState(1).
             */
            14 -> {
                (target as (ScrollState) -> Any?).invoke(ScrollState(1))
            }

            15 -> return (target as RequestHolder).resolve()
            16 -> {
                val action = target as ConversationActions.Action
                // The action's result and id are wrapped in an event for the conversation.
                return ConversationEvent.ActionResult(action.result, action.id)
            }

            /**
             * A failed outcome becomes an error event carrying the same error.
             */
            17 -> return ConversationEvent.Error((target as Outcome.Failure).error)
            18 -> {
                val viewModel = target as SplashScreenViewModel
                // completed is set before the pending state is published, so anything reacting to
                // the new state already sees completed as true.
                viewModel.completed = true
                val nextState = viewModel.pendingState
                viewModel.state.value = nextState
            }

            /**
             * From here down, each case casts the target and forwards it to a single library call,
             * returning that call's result unchanged.
             */
            19 -> return MarkerKt.j(target as LatLng)
            20 -> return ReattachClickListenersKt.a(target as MapApplier)
            21 -> return AttestationActivity.P(target as AttestationActivity)
            22 -> return CustomerSheet.Companion.b(target as ComponentActivity2)
            23 -> return LinkActivityViewModel.Companion.a(target as NativeLinkArgs)
            24 -> return EmbeddedPaymentElementViewModelModule.Companion.b(target as EmbeddedArguments)
            25 -> return Stripe3ds2TransactionViewModelFactory.a(
                target as Stripe3ds2TransactionContract.Args
            )
            26 -> return PaymentOptionsActivity.R(target as PaymentOptionsActivity)
            27 -> return DefaultPaymentMethodVerticalLayoutInteractor.d(
                target as DefaultPaymentMethodVerticalLayoutInteractor
            )
            28 -> return PaymentMethodVerticalLayoutUIKt.j(
                target as PaymentMethodVerticalLayoutInteractor
            )
            else -> return StripeBottomSheetState.a(target as StripeBottomSheetState)
